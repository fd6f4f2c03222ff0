/*
 * Returns the shared SlasProductsApiModelSerializer instance whenever a serializer is requested.
 */
package app.model.serializers2;

import kotlinx.serialization.KSerializer;

public final class SettingsSerializerHolder {
    public final KSerializer serializer() {
        return SlasProductsApiModelSerializer.INSTANCE;
    }
}
