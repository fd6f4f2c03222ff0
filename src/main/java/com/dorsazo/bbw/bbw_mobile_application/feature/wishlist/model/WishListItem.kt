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
     * Both fields are mixed in, so items that equals matches on productId alone can hash
     * differently if their listProductIds differ, which breaks hash-based lookups.
     */
    override fun hashCode(): Int {
        var result = productId?.hashCode() ?: 0
        result = 31 * result + (listProductId?.hashCode() ?: 0)
        return result
    }
}
