/*
 * Returns the static PromotionSerializer.serializer field as the promotion's kotlinx serializer.
 */
package bottomnavigation.models;

import kotlinx.serialization.KSerializer;

public final class PromotionCompanion {
    public final KSerializer serializer() {
        return PromotionSerializer.serializer;
    }
}
