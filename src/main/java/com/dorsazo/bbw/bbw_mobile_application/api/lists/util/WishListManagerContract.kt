/*
 * Contract for a wish-list manager that fetches the list and reports results to registered
 * WishListListener instances. It also keeps local caches of products, saved barcodes, one pending
 * WishlistEvent and a queue of WishlistEvent objects. Listeners are added and removed explicitly;
 * destroy and clearLocalCaches are the teardown calls.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.lists.util

import com.dorsazo.bbw.bbw_mobile_application.api.shop.model.ProductItem
import com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.model.WishListItem
import com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.model.WishlistEvent

interface WishListManagerContract {

    fun retrieveWishList(refresh: Boolean)

    fun addListener(listListener: WishListListener)

    fun removeListener(listListener: WishListListener)

    fun destroy()

    fun removeProductFromCache(productId: String)

    /**
     * The from parameter defaults to WISH_LIST_FRAGMENT, so a caller on the product detail screen
     * must pass PRODUCT_DETAIL_ACTIVITY explicitly.
     */
    fun removeProduct(listProductId: String, from: FromScreen = FromScreen.WISH_LIST_FRAGMENT)

    fun retrieveProductDetails(id: String?): ProductItem?

    fun retrieveWishItem(productId: String): WishListItem?

    fun addProduct(productItem: ProductItem, isWishListReloadRequired: Boolean = true)

    fun wishListCreated(): Boolean

    fun isProductSaved(productId: String): Boolean

    fun getSavedBarCodes(): String?

    fun clearLocalCaches()

    /**
     * Returns a non-null String, so an implementation must give some value even when the entry is
     * not found.
     */
    fun retrieveProductIdFromWishlist(listProductId: String): String

    fun saveBarcode(barcode: String)

    fun saveProductsToCache(products: List<ProductItem>?)

    fun saveProductToCache(product: ProductItem?)

    fun connectivityRestored()

    fun savePendingWishlistEventToCache(pendingWishlistEvent: WishlistEvent)

    fun getPendingWishlistEventFromCache(): WishlistEvent?

    fun getWishlistEventQueueFromCache(): List<WishlistEvent>

    fun saveWishlistEventQueueToCache(eventQueue: List<WishlistEvent>)

    fun clearWishlistEventCache()

    /**
     * Names the screen that asked for a removal, passed through removeProduct.
     */
    enum class FromScreen {
        WISH_LIST_FRAGMENT, PRODUCT_DETAIL_ACTIVITY
    }
}
