/*
 * Singleton ObjectEncoder whose encode throws whatever EdgeUtils.unsupported returns.
 */
package app.util;

import app.consent3.EdgeUtils;
import encoders.ObjectEncoder;
import format.ListFormatter;

public final class ProtobufEncoder2 implements ObjectEncoder {
    public static final ProtobufEncoder2 INSTANCE = new ProtobufEncoder2();

    static {
        Class<Protobuf> cls = Protobuf.class;
        // Wraps ProtobufFieldConfig(1) under Protobuf.class in a single withTag layer tagged 2,
        // then passes it to seal.
        ListFormatter.seal(ListFormatter.mapOf(Protobuf.class, ListFormatter.withTag(ListFormatter.mapOf(cls, new ProtobufFieldConfig(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw EdgeUtils.unsupported(value);
    }
}
