/*
 * Navigation config for a product sub-menu page that pairs a sub-menu type with the product;
 * ProductSubMenuPageSerializer handles its serialization.
 */
package shop

import app.components.ShopProduct
import app.modal.SubMenuType
import kotlinx.serialization.Serializable

@Serializable(with = ProductSubMenuPageSerializer::class)
data class ProductSubMenuPage(
    val menuTitle: SubMenuType,
    val details: ShopProduct
) : Config

/** The name ProductSubMenuPageSerializer gives the page. */
typealias ProductSubMenuPageConfig = ProductSubMenuPage
