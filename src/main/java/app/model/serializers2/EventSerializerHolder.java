/*
 * Returns the shared SlasProductApiModelSerializer instance whenever a serializer is requested.
 */
package app.model.serializers2;

import kotlinx.serialization.KSerializer;

public final class EventSerializerHolder {
    public final KSerializer serializer() {
        return SlasProductApiModelSerializer.INSTANCE;
    }
}
