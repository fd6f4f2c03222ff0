/*
 * Holds one wishlist as Gson-mapped, parcelable data: its id and its items. Equality and hashing
 * read only the id, so containers sharing an id match whatever their items.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class WishListContainer(
    @SerializedName(value = "wishListId")
    var wishListId: String? = null,

    @SerializedName(value = "listItems")
    var listItems: ArrayList<WishListItem> = ArrayList()
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (this::class.java == other?.javaClass) {
            val pWishListContainer = other as? WishListContainer
            // Two containers whose ids are both null count as equal.
            return wishListId == pWishListContainer?.wishListId
        }
        return false
    }

    override fun hashCode(): Int {
        var result = wishListId?.hashCode() ?: 0
        return result
    }
}
