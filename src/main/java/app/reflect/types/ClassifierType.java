package app.reflect.types;

import app.support.DescriptorKind;

/**
 * Abstract DescriptorKind subtype with no members, extended by NullabilityType.
 */
public abstract class ClassifierType extends DescriptorKind {
}
