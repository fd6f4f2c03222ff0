/*
 * Singleton ObjectEncoder whose encode throws whatever EdgeUtils.unsupported returns for the
 * value.
 */
package app.util;

import app.consent3.EdgeUtils;
import encoders.ObjectEncoder;
import format.ListFormatter;

public final class ProtobufEncoder8 implements ObjectEncoder {
    public static final ProtobufEncoder8 INSTANCE = new ProtobufEncoder8();

    static {
        Class<Protobuf> cls = Protobuf.class;
        Class<Protobuf> cls2 = Protobuf.class;
        // Wraps ProtobufFieldConfig(1) under Protobuf.class in two withTag layers, tagged 2 and
        // then 3, and passes the result to seal.
        ListFormatter.seal(ListFormatter.mapOf(Protobuf.class, ListFormatter.withTag(ListFormatter.mapOf(cls2, ListFormatter.withTag(ListFormatter.mapOf(cls, new ProtobufFieldConfig(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw EdgeUtils.unsupported(value);
    }
}
