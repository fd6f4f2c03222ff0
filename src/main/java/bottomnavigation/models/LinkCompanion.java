/*
 * Returns the static LinkSerializer.serializer field as the link's kotlinx serializer.
 */
package bottomnavigation.models;

import kotlinx.serialization.KSerializer;

public final class LinkCompanion {
    public final KSerializer serializer() {
        return LinkSerializer.serializer;
    }
}
