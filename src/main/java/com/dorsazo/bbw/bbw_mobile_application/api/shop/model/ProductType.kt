/*
 * Nested product-type object; item stays false when the JSON omits it.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductType (
	@SerializedName("_type") var type: String? = null,
	@SerializedName("item") var item: Boolean = false
) : Parcelable
