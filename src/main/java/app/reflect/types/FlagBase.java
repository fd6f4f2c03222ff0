package app.reflect.types;

import app.support.DescriptorKind;

/**
 * Abstract DescriptorKind subtype with no members, extended by FlagType.
 */
public abstract class FlagBase extends DescriptorKind {
}
