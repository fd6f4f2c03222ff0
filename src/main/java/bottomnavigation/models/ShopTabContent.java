/*
 * Serializable root type for shop tab content; its Companion is ShopTabContentCompanion.INSTANCE.
 */
package bottomnavigation.models;

import kotlinx.serialization.Serializable;

@Serializable
public interface ShopTabContent {
    ShopTabContentCompanion Companion = ShopTabContentCompanion.INSTANCE;
}
