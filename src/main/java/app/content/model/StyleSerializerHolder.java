/*
 * Supplies the shared ContentModuleLinkSerializer instance as the kotlinx.serialization
 * serializer.
 */
package app.content.model;

import kotlinx.serialization.KSerializer;

public final class StyleSerializerHolder {
    public final KSerializer serializer() {
        return ContentModuleLinkSerializer.INSTANCE;
    }
}
