/*
 * Navigation config for a shop category detail screen, holding a required title and encoded by
 * ShopCategoryDetailSerializer.
 */
package shop

import kotlinx.serialization.Serializable

@Serializable(with = ShopCategoryDetailSerializer::class)
data class ShopCategoryDetailConfig(
    val title: String,
) : Config {
    override fun toString(): String = "ShopCategoryDetail(title=$title)"
}
