/*
 * Typed long read and write on a target; FieldValue.setLongValue casts a field's property to this
 * interface.
 */
package app.analytics4;

public interface LongAccessor extends ValueAccessor {
    long getLong(Object obj);

    void setLong(Object obj, long j);
}
