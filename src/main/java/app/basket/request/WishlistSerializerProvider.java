/*
 * Delegates serializer() to BasketTransactionCartWithStoreIdRequest's companion and returns the
 * serializer it supplies unchanged.
 */
package app.basket.request;

import kotlinx.serialization.KSerializer;

public final class WishlistSerializerProvider {

    public WishlistSerializerProvider() {
    }

    public final KSerializer serializer() {
        return BasketTransactionCartWithStoreIdRequest.Companion.serializer();
    }
}
