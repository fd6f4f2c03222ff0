/*
 * Hands out the shared UpdateBillingAddressRequestSerializer singleton each time serializer() is
 * called on an instance.
 */
package app.basket.request;

import kotlinx.serialization.KSerializer;

public final class BannerSerializerProvider {

    public BannerSerializerProvider() {
    }

    public final KSerializer serializer() {
        return UpdateBillingAddressRequestSerializer.INSTANCE;
    }
}
