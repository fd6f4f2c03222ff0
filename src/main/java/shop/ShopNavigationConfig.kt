package shop

import kotlinx.serialization.Serializable

/**
 * The shop configs that navigation pushes from the shop's own pages; one of the subclasses of
 * Config that ShopConfigSerializers lists.
 */
@Serializable
sealed interface ShopNavigationConfig : Config
