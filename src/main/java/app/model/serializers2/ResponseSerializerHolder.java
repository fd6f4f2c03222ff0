/*
 * Serializer lookup that always returns the SlasAddProductToWishListRequestBodySerializer
 * singleton instance.
 */
package app.model.serializers2;

import kotlinx.serialization.KSerializer;

public final class ResponseSerializerHolder {
    public final KSerializer serializer() {
        return SlasAddProductToWishListRequestBodySerializer.INSTANCE;
    }
}
