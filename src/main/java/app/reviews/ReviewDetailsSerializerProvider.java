/*
 * Returns ReviewDetailsSerializer.INSTANCE, so every call yields the same serializer.
 */
package app.reviews;

import kotlinx.serialization.KSerializer;

public final class ReviewDetailsSerializerProvider {
    public final KSerializer serializer() {
        return ReviewDetailsSerializer.INSTANCE;
    }
}
