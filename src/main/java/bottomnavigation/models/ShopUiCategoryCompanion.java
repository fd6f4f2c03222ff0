package bottomnavigation.models;

import kotlinx.serialization.KSerializer;

/**
 * The companion of ShopUiCategory: its sealed serializer (ShopUiCategorySerializer).
 */
public final class ShopUiCategoryCompanion {
    public static final ShopUiCategoryCompanion INSTANCE = new ShopUiCategoryCompanion();

    private ShopUiCategoryCompanion() {
    }

    public final KSerializer<ShopUiCategory> serializer() {
        return ShopUiCategorySerializer.INSTANCE.serializer();
    }
}
