package app.util;

import java.lang.annotation.Annotation;

/** A field's Protobuf property: its tag number on the wire. */
public final class ProtobufFieldConfig implements Protobuf {
    public final int tag;

    public ProtobufFieldConfig(int tag) {
        this.tag = tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }
}
