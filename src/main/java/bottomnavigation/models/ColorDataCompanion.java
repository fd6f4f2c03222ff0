/*
 * Returns the static ColorDataSerializer.serializer field as the color data's kotlinx serializer.
 */
package bottomnavigation.models;

import kotlinx.serialization.KSerializer;

public final class ColorDataCompanion {
    public final KSerializer serializer() {
        return ColorDataSerializer.serializer;
    }
}
