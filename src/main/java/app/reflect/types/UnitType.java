package app.reflect.types;

import app.support.DescriptorKind;

/**
 * Singleton DescriptorKind exposed through INSTANCE, with no state of its own.
 */
public final class UnitType extends DescriptorKind {
    public static final UnitType INSTANCE = new UnitType();
}
