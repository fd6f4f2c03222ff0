package app.support;

/**
 * The kind of a serial descriptor, which app.reflect.types's singletons extend: a primitive, a
 * class, a list and so on.
 */
public abstract class DescriptorKind {
}
