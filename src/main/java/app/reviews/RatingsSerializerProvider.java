package app.reviews;

import app.serializers.KSerializer;

public final class RatingsSerializerProvider {
    /**
     * Always returns the same shared serializer instance.
     */
    public final KSerializer serializer() {
        return RatingsSerializer.INSTANCE;
    }
}
