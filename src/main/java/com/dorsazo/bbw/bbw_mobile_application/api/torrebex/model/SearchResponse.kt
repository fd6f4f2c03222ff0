/*
 * Gson fills an enrollment state string and a nested LBAMemberStatusInfo object from JSON. Either
 * stays null when its key is absent, and both travel through Parcelable.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.torrebex.model

import android.os.Parcelable
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAMemberStatusInfo
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchResponse(

	@field:SerializedName("enrollmentState")
	var enrollmentState: String? = null,

	@field:SerializedName("memberStatusInfo")
	var memberStatusInfo: LBAMemberStatusInfo? = null
) : Parcelable
