/*
 * Search result that also serves as a WishListItem. Parcelize writes only its four constructor
 * properties, so any state WishListItem holds is not written to the Parcel.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.shop.model

import android.os.Parcelable
import com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.model.WishListItem
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class SearchHit (
	@SerializedName("_type") var hitType: String? = null,
	@SerializedName("link") var link: String? = null,
	@SerializedName("product_name") var productName: String? = null,
	@SerializedName("product_type") var productType: ProductType? = null
) : WishListItem(), Parcelable
