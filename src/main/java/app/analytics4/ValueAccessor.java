/*
 * Reads and writes a property on a target object; FieldValue passes its analytics event as the
 * target.
 */
package app.analytics4;

public interface ValueAccessor {
    Object get(Object obj);

    void set(Object obj, Object obj2);
}
