/*
 * Serializer lookup that always returns the SlasProductImageGroupApiModelSerializer singleton
 * instance.
 */
package app.model.serializers2;

import kotlinx.serialization.KSerializer;

public final class SessionSerializerHolder {
    public final KSerializer serializer() {
        return SlasProductImageGroupApiModelSerializer.INSTANCE;
    }
}
