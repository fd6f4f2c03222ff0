package com.dorsazo.bbw.bbw_mobile_application.api.member.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Request body for POST /v1/members: a new member, or an existing customer completing the profile. */
@Parcelize
data class AddMemberRequest(
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("zipCode") var zipCode: String? = null,
    @SerializedName("userType") var userType: String? = null,
    @SerializedName("password") var password: String? = null,
    @SerializedName("dateOfBirth") var dateOfBirth: Birthday? = null
) : Parcelable
