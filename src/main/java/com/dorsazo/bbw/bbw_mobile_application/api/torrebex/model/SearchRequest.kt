/*
 * Pairs a brand with an email under the JSON keys "brand" and "email"; both default to null.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.torrebex.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchRequest(

	@field:SerializedName("brand")
	var brand: String? = null,

	@field:SerializedName("email")
	var email: String? = null
) : Parcelable
