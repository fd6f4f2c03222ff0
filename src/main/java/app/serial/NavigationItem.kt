/*
 * Serializable model pairing an optional title with a list of shop tab contents, under an explicit
 * serial name.
 */
package app.serial

import bottomnavigation.models.ShopTabContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorsazo.bbw.repository.bff.shop.model.NavigationItem")
data class NavigationItem(
    val title: String?,
    val shopTabContent: List<ShopTabContent>
)
