/*
 * Serializable shop tab content that must report its kind through contentType(); its Companion is
 * ShopUiCategoryCompanion.INSTANCE.
 */
package bottomnavigation.models;

import kotlinx.serialization.Serializable;

@Serializable
public interface ShopUiCategory extends ShopTabContent {
    ShopUiCategoryCompanion Companion = ShopUiCategoryCompanion.INSTANCE;

    ContentType contentType();
}
