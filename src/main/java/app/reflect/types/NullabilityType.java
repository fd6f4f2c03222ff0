package app.reflect.types;

/**
 * Two ClassifierType constants, NULLABLE and NON_NULL, with no state of their own.
 */
public final class NullabilityType extends ClassifierType {
    public static final NullabilityType NULLABLE = new NullabilityType();
    public static final NullabilityType NON_NULL = new NullabilityType();
}
