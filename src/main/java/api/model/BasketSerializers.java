/*
 * Supplies ApiErrorSerializer's shared instance as the kotlinx serializer for this type.
 */
package api.model;

import kotlinx.serialization.KSerializer;

public final class BasketSerializers {
    public final KSerializer serializer() {
        return ApiErrorSerializer.INSTANCE;
    }
}
