/*
 * Returns the shared BackgroundImageSerializer instance as the background image's kotlinx
 * serializer.
 */
package bottomnavigation.models;

import kotlinx.serialization.KSerializer;

public final class BackgroundImageCompanion {
    public final KSerializer serializer() {
        return BackgroundImageSerializer.INSTANCE;
    }
}
