/*
 * Supplies StatusDetailsSerializer's shared instance as the kotlinx serializer for this type.
 */
package api.model;

import kotlinx.serialization.KSerializer;

public final class ProductSerializers {
    public final KSerializer serializer() {
        return StatusDetailsSerializer.INSTANCE;
    }
}
