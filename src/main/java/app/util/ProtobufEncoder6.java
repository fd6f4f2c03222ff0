/*
 * Singleton ObjectEncoder whose encode throws whatever EdgeUtils.unsupported returns for the
 * value. Its static block builds the deepest nesting of the Protobuf config maps.
 */
package app.util;

import app.consent3.EdgeUtils;
import encoders.ObjectEncoder;
import format.ListFormatter;

import java.util.Collections;
import java.util.HashMap;

public final class ProtobufEncoder6 implements ObjectEncoder {
    public static final ProtobufEncoder6 INSTANCE = new ProtobufEncoder6();

    static {
        Class<Protobuf> cls = Protobuf.class;
        Class<Protobuf> cls2 = Protobuf.class;
        Class<Protobuf> cls3 = Protobuf.class;
        Class<Protobuf> cls4 = Protobuf.class;
        Class<Protobuf> cls5 = Protobuf.class;
        Class<Protobuf> cls6 = Protobuf.class;
        Class<Protobuf> cls7 = Protobuf.class;
        Class<Protobuf> cls8 = Protobuf.class;
        Class<Protobuf> cls9 = Protobuf.class;
        Class<Protobuf> cls10 = Protobuf.class;
        // Starts from ProtobufFieldConfig(1) under Protobuf.class, then wraps it ten times. Each
        // layer passes the previous map through withTag with the next tag, 2 through 11, and puts
        // the result under Protobuf.class again, so the outermost map carries tag 11.
        HashMap map = ListFormatter.mapOf(Protobuf.class,
                ListFormatter.withTag(ListFormatter.mapOf(cls10,
                ListFormatter.withTag(ListFormatter.mapOf(cls9,
                ListFormatter.withTag(ListFormatter.mapOf(cls8,
                ListFormatter.withTag(ListFormatter.mapOf(cls7,
                ListFormatter.withTag(ListFormatter.mapOf(cls6,
                ListFormatter.withTag(ListFormatter.mapOf(cls5,
                ListFormatter.withTag(ListFormatter.mapOf(cls4,
                ListFormatter.withTag(ListFormatter.mapOf(cls3, ListFormatter.withTag(ListFormatter.mapOf(cls2, ListFormatter.withTag(ListFormatter.mapOf(cls, new ProtobufFieldConfig(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)),
                9)), 10)), 11));
        // Unlike the other encoders, this block does not call seal on the built map. Instead it
        // copies the map into a new HashMap and wraps the copy with Collections.unmodifiableMap.
        Collections.unmodifiableMap(new HashMap<>(map));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw EdgeUtils.unsupported(value);
    }
}
