/*
 * Callbacks a wishlist screen raises for item removal, undo, shop header taps and item taps, which
 * also pass a position.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.ui.contract

import com.dorsazo.bbw.bbw_mobile_application.api.shop.model.ProductItem

interface WishListListener {
    fun onWishItemRemoved(pProductItem: ProductItem)
    fun onUndoItemSelected(pProductItem: ProductItem)
    fun onShopHeaderSelected()
    fun onWishItemSelected(pProductItem: ProductItem, pos: Int)
}
