/*
 * serializer() returns the ModuleRequestBodySerializer singleton on every call.
 */
package checkout.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    public final KSerializer serializer() {
        return ModuleRequestBodySerializer.INSTANCE;
    }
}
