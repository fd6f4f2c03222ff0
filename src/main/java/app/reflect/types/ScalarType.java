package app.reflect.types;

import app.support.DescriptorKind;

/**
 * Abstract DescriptorKind subtype with no members, extended by PrimitiveType.
 */
public abstract class ScalarType extends DescriptorKind {
}
