package format;

import app.util.Protobuf;
import app.util.ProtobufFieldConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the property maps of an encoder's field descriptors: one property under its annotation
 * type, the Protobuf property of the next field, and the read-only copy a built descriptor keeps.
 */
public final class ListFormatter {
    private ListFormatter() {
    }

    public static HashMap mapOf(Class type, Object property) {
        HashMap properties = new HashMap();
        properties.put(type, property);
        return properties;
    }

    /** The Protobuf property of the field after the one whose properties are given, numbered tag. */
    public static ProtobufFieldConfig withTag(HashMap properties, int tag) {
        ProtobufFieldConfig previous = (ProtobufFieldConfig) properties.get(Protobuf.class);
        if (previous == null) {
            throw new IllegalArgumentException("Field has no @Protobuf config");
        }
        return new ProtobufFieldConfig(tag);
    }

    public static Map seal(HashMap properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }
}
