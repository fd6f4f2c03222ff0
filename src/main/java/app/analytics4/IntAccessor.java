/*
 * Typed int read and write on a target; FieldValue.setIntValue casts a field's property to this
 * interface.
 */
package app.analytics4;

public interface IntAccessor extends ValueAccessor {
    int getInt(Object obj);

    void setInt(Object obj, int i);
}
