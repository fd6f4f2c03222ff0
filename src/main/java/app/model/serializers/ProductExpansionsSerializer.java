package app.model.serializers;

import serialization.ValueSerializer;

public final class ProductExpansionsSerializer {
    /**
     * Returns a shared serializer instance rather than creating one per call.
     */
    public final ValueSerializer serializer() {
        return MeltaToApiModelSerializer.INSTANCE;
    }
}
