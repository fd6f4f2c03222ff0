/*
 * Paged search request body; Gson omits null fields, so an unset limit, skip or email is not sent.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.torrebex.model

import com.google.gson.annotations.SerializedName

data class BondSearchRequest (

	@SerializedName("limit") var limit : Int? = null,
	@SerializedName("skip") var skip : Int? = null,
	@SerializedName("email") var email : String? = null,
	)
