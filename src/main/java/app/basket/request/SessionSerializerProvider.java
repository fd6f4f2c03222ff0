/*
 * Returns the shared SmsOptOutRequestSerializer singleton each time serializer() is called.
 */
package app.basket.request;

import kotlinx.serialization.KSerializer;

public final class SessionSerializerProvider {

    public SessionSerializerProvider() {
    }

    public final KSerializer serializer() {
        return SmsOptOutRequestSerializer.INSTANCE;
    }
}
