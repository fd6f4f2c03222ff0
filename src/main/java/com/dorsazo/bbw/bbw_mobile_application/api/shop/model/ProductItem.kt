/*
 * Models one product from the shop API as Gson reads it, with nested inventory, prices,
 * promotions, image groups and type objects, plus c_-prefixed custom attributes. Parcelize writes
 * every constructor property, including the uiStates flag, so an item can go into a Bundle or
 * Intent along with its UI state. The wishlistAnimator field sits outside the constructor, so
 * parceling, Gson and the data-class equals, hashCode and copy all leave it out.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.shop.model

import android.os.Parcelable
import android.view.ViewPropertyAnimator
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Compile-time constants are inlined at each use site and can be reached without a ProductItem
 * instance.
 */
const val BEST_SELLER_BADGE = "Best Seller"
const val ONLINE_ONLY_BADGE = "Online Only"
const val YOU_WRAP_BADGE = "You Wrap"

@Parcelize
data class ProductItem(
    @SerializedName("_type")
    var apiType: String? = null,

    @SerializedName("brand")
    var brand: String? = null,

    @SerializedName("currency")
    var currency: String? = null,

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("image_groups")
    var imageGroups: List<ProductImageGroup>? = null,

    @SerializedName("inventory")
    var inventory: ProductInventory? = null,

    @SerializedName("long_description")
    var longDescription: String? = null,

    @SerializedName("min_order_quantity")
    var minOrderQuantity: Int = 0,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("price")
    var price: Double = 0.0,

    @SerializedName("prices")
    var prices: ProductPrices? = null,

    @SerializedName("primary_category_id")
    var primaryCategoryId: String? = null,

    @SerializedName("product_promotions")
    var productPromotions: List<ProductPromotion>? = null,

    @SerializedName("short_description")
    var shortDescription: String? = null,

    @SerializedName("step_quantity")
    var stepQuantity: Int = 0,

    @SerializedName("type")
    var type: ProductType? = null,

    /* Custom attributes */
    @SerializedName("c_clearance")
    var cClearance: Boolean = false,

    @SerializedName("c_form")
    var cForm: String? = null,

    @SerializedName("c_fragranceCategory")
    var cFragranceCategory: String? = null,

    @SerializedName("c_fragranceDescription")
    var cFragranceDescription: String? = null,

    @SerializedName("c_fragranceName")
    var cFragranceName: String? = null,

    @SerializedName("c_launchDate")
    var cLaunchDate: String? = null,


    @SerializedName("c_productType")
    var cProductType: String? = null,

    @SerializedName("c_size")
    var cSize: String? = null,

    @SerializedName("c_productBadge")
    var cProductBadge: String? = null,

    @SerializedName("c_soldOutFlag")
    var cSoldOutFlag: String? = null,

    @SerializedName("c_candleSafety")
    var cCandleSafety: String? = null,

    @SerializedName("c_collection")
    var cCollection: String? = null,

    @SerializedName("c_usage")
    var cUsage: String? = null,

    @SerializedName("c_descriptiveName")
    var cDescriptiveName: String? = null,

    /*UI related Flags*/
    var uiStates: States = States.WISHLIST_LAYOUT,

    ) : Parcelable {

    // Held only in memory: after unparceling it is null again, and because it is outside the
    // constructor it never affects equality between items.
    @IgnoredOnParcel
    @Transient
    var wishlistAnimator: ViewPropertyAnimator? = null

    // Wishlist UI modes carried in uiStates. It defaults to WISHLIST_LAYOUT, and since the field
    // has no SerializedName, JSON without a uiStates key leaves that default.
    enum class States {

        WISHLIST_LAYOUT,
        UNDO_LAYOUT,
        UNLIKE,
        RE_LIKE

    }
}
