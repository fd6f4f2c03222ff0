/*
 * Gson-mapped entry of ProductItem.productPromotions. Every field is a nullable string that
 * defaults to null, so each one must be null-checked before use.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductPromotion (
	@SerializedName("_type") var type: String? = null,
	@SerializedName("callout_msg") var calloutMsg: String? = null,
	@SerializedName("details") var details: String? = null,
	@SerializedName("link") var link: String? = null,
	@SerializedName("promotion_id") var promotionId: String? = null
) : Parcelable
