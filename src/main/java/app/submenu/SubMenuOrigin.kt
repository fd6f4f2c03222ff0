package app.submenu

import app.components.ShopProduct

/** Where a product's sub-menu page is opened from without a product (ShopCallbacks kind 4): a product with nothing set. */
object SubMenuOrigin {
    val EMPTY_PRODUCT = ShopProduct("", "", null, "", emptyList(), null, emptyList(), false, false, false, "", "", "")
}
