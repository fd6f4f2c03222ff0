/*
 * Returns the shared CheckoutPayloadSerializer singleton on every serializer() call.
 */
package app.checkout2;

import kotlinx.serialization.KSerializer;

public final class CheckoutPayloadSerializerProvider {
    public final KSerializer serializer() {
        return CheckoutPayloadSerializer.INSTANCE;
    }
}
