/*
 * Delegates serializer() to SmsOptInRequest's companion and returns the serializer it supplies.
 */
package app.basket.request;

import kotlinx.serialization.KSerializer;

public final class TokenSerializerProvider {

    public TokenSerializerProvider() {
    }

    public final KSerializer serializer() {
        return SmsOptInRequest.Companion.serializer();
    }
}
