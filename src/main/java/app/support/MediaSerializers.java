package app.support;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Nullable and list forms of a serializer, from kotlinx.serialization's built-ins. */
public final class MediaSerializers {
    private MediaSerializers() {
    }

    /** A serializer that is already nullable is returned as it is. */
    @SuppressWarnings("unchecked")
    public static <T> KSerializer<T> asNullable(KSerializer<? extends T> serializer) {
        if (serializer.getDescriptor().isNullable()) return (KSerializer<T>) serializer;
        return (KSerializer<T>) BuiltinSerializersKt.getNullable((KSerializer<Object>) (KSerializer<?>) serializer);
    }

    public static <T> KSerializer<T> nullable(KSerializer<T> serializer) {
        return asNullable(serializer);
    }

    public static <T> KSerializer<List<T>> listSerializer(KSerializer<T> elementSerializer) {
        return BuiltinSerializersKt.ListSerializer(elementSerializer);
    }
}
