/*
 * Every call returns the same shared MeltaToApiModelSerializer.INSTANCE.
 */
package app.model.serializers;

import kotlinx.serialization.KSerializer;

public final class ProductExpansionsSerializer {
    public final KSerializer serializer() {
        return MeltaToApiModelSerializer.INSTANCE;
    }
}
