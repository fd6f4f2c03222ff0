/*
 * Returns the serializer from LazySerializable's lazy value, which is created on the first call.
 */
package serialization.lazy;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
    public final KSerializer serializer() {
        return (KSerializer)((Lazy) LazySerializable.serializerLazy).getValue();
    }
}
