/*
 * Returns the shared ApplyPromoCouponRequestSerializer singleton each time serializer() is called.
 */
package app.basket.request;

import kotlinx.serialization.KSerializer;

public final class UserSerializerProvider {

    public UserSerializerProvider() {
    }

    public final KSerializer serializer() {
        return ApplyPromoCouponRequestSerializer.INSTANCE;
    }
}
