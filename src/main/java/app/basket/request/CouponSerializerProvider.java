/*
 * Delegates serializer() to SetEmailAddressRequest's companion and returns whatever serializer
 * that companion supplies.
 */
package app.basket.request;

import kotlinx.serialization.KSerializer;

public final class CouponSerializerProvider {

    public CouponSerializerProvider() {
    }

    public final KSerializer serializer() {
        return SetEmailAddressRequest.Companion.serializer();
    }
}
