package app.reviews;

import app.serializers.KSerializer;

import app.lazy.LazyValue;

public final class ReviewCompanion {
    public final KSerializer serializer() {
        // The serializer is created on first access, not when the class loads.
        return (KSerializer) ((LazyValue) BazaarRating2.lazySerializer).getValue();
    }
}
