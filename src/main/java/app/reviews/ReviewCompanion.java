/*
 * Resolves BazaarRating2's lazily created serializer, forcing its creation on first call.
 */
package app.reviews;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;

public final class ReviewCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) BazaarRating2.lazySerializer).getValue();
    }
}
