package com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
open class WishListItem(@SerializedName(value = "product_id")
                        open var productId: String? = null,
                        @SerializedName(value = "list_product_id")
                        var listProductId: String? = null) : Parcelable {
    /**
     * When both productIds are set they alone decide equality; otherwise listProductId decides,
     * and two null listProductIds count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WishListItem) return false
        if (productId != null && other.productId != null) {
            return productId == other.productId
        }
        return if (listProductId != null) {
            listProductId == other.listProductId
        } else {
            other.listProductId == null
        }

    }

    /**
     * equals matches on productId alone or on listProductId alone, so items it calls equal can
     * differ in either field; only a hash that reads neither keeps hash-based lookups finding them.
     */
    override fun hashCode(): Int {
        return 0
    }
}
