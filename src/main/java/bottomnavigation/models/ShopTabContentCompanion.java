package bottomnavigation.models;

import kotlinx.serialization.KSerializer;

/**
 * The companion of ShopTabContent: its sealed serializer (ShopTabContentSerializer).
 */
public final class ShopTabContentCompanion {
    public static final ShopTabContentCompanion INSTANCE = new ShopTabContentCompanion();

    private ShopTabContentCompanion() {
    }

    public final KSerializer<ShopTabContent> serializer() {
        return ShopTabContentSerializer.INSTANCE.serializer();
    }
}
