/*
 * Gson-mapped inventory record nested in ProductItem.inventory; it is Parcelable so it travels
 * with the item.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All parameters have defaults, so absent JSON keys leave counts at 0, flags false and strings
 * null.
 */
@Parcelize
data class ProductInventory (
	@SerializedName("_type") var type: String? = null,
	@SerializedName("ats") var ats: Int = 0,
	@SerializedName("backorderable") var backOrderable: Boolean = false,
	@SerializedName("id") var id: String? = null,
	@SerializedName("orderable") var orderable: Boolean = false,
	@SerializedName("preorderable") var preOrderable: Boolean = false,
	@SerializedName("stock_level") var stockLevel: Int = 0
) : Parcelable
