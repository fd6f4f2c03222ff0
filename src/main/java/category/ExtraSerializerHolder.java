/*
 * Returns the shared CategoryApiModelSerializer instance whenever a serializer is requested.
 */
package category;

import kotlinx.serialization.KSerializer;

public final class ExtraSerializerHolder {
    public final KSerializer serializer() {
        return CategoryApiModelSerializer.INSTANCE;
    }
}
