package app.support;

/** A generated descriptor's field property, looked up by this type; its value is a UiHelpers. */
public @interface DescriptorType {
}
