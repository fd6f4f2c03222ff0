/*
 * Serializer lookup that always returns the SlasProductPromotionApiModelSerializer singleton
 * instance.
 */
package app.model.serializers2;

import kotlinx.serialization.KSerializer;

public final class ProfileSerializerHolder {
    public final KSerializer serializer() {
        return SlasProductPromotionApiModelSerializer.INSTANCE;
    }
}
