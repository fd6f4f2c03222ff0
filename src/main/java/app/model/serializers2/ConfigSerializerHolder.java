/*
 * Returns the shared SlasProductImageApiModelSerializer instance whenever a serializer is
 * requested.
 */
package app.model.serializers2;

import kotlinx.serialization.KSerializer;

public final class ConfigSerializerHolder {
    public final KSerializer serializer() {
        return SlasProductImageApiModelSerializer.INSTANCE;
    }
}
