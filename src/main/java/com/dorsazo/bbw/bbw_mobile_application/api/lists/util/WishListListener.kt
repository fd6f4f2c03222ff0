/*
 * Callbacks for wish-list outcomes: retrieval, update, adding and removing products, saved scans
 * and an empty list. Error variants carry an isNetwork flag, and the add and remove ones also
 * carry an errorCode that defaults to 0.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.lists.util

import com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.model.WishListItem
import java.util.ArrayList

interface WishListListener {
    fun wishListRetrieved(wishList: ArrayList<WishListItem>)

    fun wishListUpdated(wishList: ArrayList<WishListItem>?)

    fun wishListError(isNetwork: Boolean)

    fun productAdded()

    fun productAddedError(isNetwork: Boolean, errorCode: Int = 0)

    fun productRemoved()

    fun productRemovedError(isNetwork: Boolean, errorCode: Int = 0)

    fun savedScansComplete(totalAdded: Int)

    fun deliverEmptyList()
}
