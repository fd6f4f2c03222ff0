/*
 * Wraps one grant_type value under the JSON key of the same name; it defaults to null.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.torrebex.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TokenRequest(

	@field:SerializedName("grant_type")
	var grant_type: String? = null
) : Parcelable
