/*
 * Carries profile edits (birthday, email, first and last name, home phone, loyalty postal code) as
 * a Parcelable and as Gson JSON, with snake-case or c_-prefixed keys.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.account.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Under Gson's default settings, null fields are left out of the JSON. Only generateLoyaltyId has
 * a non-null default, the string "false", so it is sent unless set to null.
 */
@Parcelize
data class UpdateProfileRequest(
    @Expose
    @SerializedName("birthday") var birthday: String? = null,
    @Expose
    @SerializedName("email") var email: String? = null,
    @Expose
    @SerializedName("first_name") var firstName: String? = null,
    @Expose
    @SerializedName("last_name") var lastName: String? = null,
    @Expose
    @SerializedName("phone_home") var phoneHome: String? = null,
    @Expose
    @SerializedName("c_loyaltyPostalCode") var loyaltyPostalCode: String? = null,
    @Expose
    @SerializedName("c_generateLoyaltyID")
    var generateLoyaltyId: String? = "false"):Parcelable
