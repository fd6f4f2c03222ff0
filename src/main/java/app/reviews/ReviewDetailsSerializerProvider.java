package app.reviews;

import app.serializers.KSerializer;

public final class ReviewDetailsSerializerProvider {
    /**
     * Always returns the same shared serializer instance.
     */
    public final KSerializer serializer() {
        return ReviewDetailsSerializer.INSTANCE;
    }
}
