package app.support;

import java.lang.annotation.Annotation;

/** A generated descriptor's field property: the field's number. */
public final class UiHelpers implements DescriptorType {
    public final int tag;

    public UiHelpers(int tag) {
        this.tag = tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return DescriptorType.class;
    }
}
