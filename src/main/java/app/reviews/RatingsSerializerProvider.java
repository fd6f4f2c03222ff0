/*
 * Returns RatingsSerializer.INSTANCE, so every call yields the same serializer.
 */
package app.reviews;

import kotlinx.serialization.KSerializer;

public final class RatingsSerializerProvider {
    public final KSerializer serializer() {
        return RatingsSerializer.INSTANCE;
    }
}
