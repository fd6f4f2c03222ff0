/*
 * Names the two wishlist changes; swap maps each to the other, ADD to REMOVE and REMOVE to ADD.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.model

enum class WishlistOperation {
    ADD,
    REMOVE;

    companion object {
        fun swap(pWishlistOperation: WishlistOperation): WishlistOperation {
            return if (pWishlistOperation == ADD) REMOVE else ADD
        }
    }
}
