/*
 * Serializer lookup that always returns the SlasAddProductToWishListApiModelSerializer singleton
 * instance.
 */
package app.model.serializers2;

import kotlinx.serialization.KSerializer;

public final class PayloadSerializerHolder {
    public final KSerializer serializer() {
        return SlasAddProductToWishListApiModelSerializer.INSTANCE;
    }
}
