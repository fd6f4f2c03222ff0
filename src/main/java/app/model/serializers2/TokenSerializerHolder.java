/*
 * Returns the shared SlasProductPricesApiModelSerializer instance whenever a serializer is
 * requested.
 */
package app.model.serializers2;

import kotlinx.serialization.KSerializer;

public final class TokenSerializerHolder {
    public final KSerializer serializer() {
        return SlasProductPricesApiModelSerializer.INSTANCE;
    }
}
