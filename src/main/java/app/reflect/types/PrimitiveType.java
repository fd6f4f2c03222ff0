package app.reflect.types;

/**
 * Fixed set of ScalarType constants, one for each of the eight Java primitive kinds plus UNIT. The
 * class adds no fields and no equals of its own, so these constants differ from each other only by
 * reference.
 */
public final class PrimitiveType extends ScalarType {
    public static final PrimitiveType BYTE = new PrimitiveType();
    public static final PrimitiveType CHAR = new PrimitiveType();
    public static final PrimitiveType SHORT = new PrimitiveType();
    public static final PrimitiveType INT = new PrimitiveType();
    public static final PrimitiveType LONG = new PrimitiveType();
    public static final PrimitiveType FLOAT = new PrimitiveType();
    public static final PrimitiveType DOUBLE = new PrimitiveType();
    public static final PrimitiveType BOOLEAN = new PrimitiveType();
    public static final PrimitiveType UNIT = new PrimitiveType();
}
