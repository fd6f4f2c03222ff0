/*
 * Singleton ObjectEncoder whose encode throws whatever EdgeUtils.unsupported returns for the value
 * it receives.
 */
package app.util;

import app.consent3.EdgeUtils;
import encoders.ObjectEncoder;
import format.ListFormatter;

public final class ProtobufEncoder11 implements ObjectEncoder {
    public static final ProtobufEncoder11 INSTANCE = new ProtobufEncoder11();

    static {
        Class<Protobuf> cls = Protobuf.class;
        Class<Protobuf> cls2 = Protobuf.class;
        Class<Protobuf> cls3 = Protobuf.class;
        Class<Protobuf> cls4 = Protobuf.class;
        // Starts from ProtobufFieldConfig(1) under Protobuf.class and wraps it in four withTag
        // layers, tagged 2, 3, 4 and 5 from the inside out. The outermost map goes to seal.
        ListFormatter.seal(ListFormatter.mapOf(Protobuf.class,
                ListFormatter.withTag(ListFormatter.mapOf(cls4,
                ListFormatter.withTag(ListFormatter.mapOf(cls3, ListFormatter.withTag(ListFormatter.mapOf(cls2, ListFormatter.withTag(ListFormatter.mapOf(cls, new ProtobufFieldConfig(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw EdgeUtils.unsupported(value);
    }
}
