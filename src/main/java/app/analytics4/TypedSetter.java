/*
 * Writes a field's value either by primitive type or as an object with an explicit state.
 * FieldValue implements it, supports only int and long among the primitives, and throws
 * ClassCastException for the others.
 */
package app.analytics4;

public interface TypedSetter {
    void setBoolean(model.SortableNode nodeState, boolean value);

    void setByte(model.SortableNode nodeState, byte value);

    void setDouble(model.SortableNode nodeState, double value);

    void setFloat(model.SortableNode nodeState, float value);

    void setIntValue(model.SortableNode nodeState, int value);

    void setLongValue(model.SortableNode nodeState, long value);

    void setShort(model.SortableNode nodeState, short value);

    void setValue(model.SortableNode nodeState, Object value, FieldState state);
}
