package com.dorsazo.bbw.bbw_mobile_application.api.member.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Request body for PATCH /v1/members/{loyaltyId} */
@Parcelize
data class UpdateMemberRequest(
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("dateOfBirth") var dateOfBirth: Birthday? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("zipCode") var zipCode: String? = null,
    @SerializedName("loyaltyStatus") var loyaltyStatus: String? = null,
    @SerializedName("updateChannel") var updateChannel: String = "App"
) : Parcelable
