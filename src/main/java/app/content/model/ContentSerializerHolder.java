/*
 * Supplies the shared ContentModuleImageSerializer instance as the kotlinx.serialization
 * serializer.
 */
package app.content.model;

import kotlinx.serialization.KSerializer;

public final class ContentSerializerHolder {
    public final KSerializer serializer() {
        return ContentModuleImageSerializer.INSTANCE;
    }
}
