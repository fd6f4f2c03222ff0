/*
 * Parcelable response holding the loyalty id, which Gson reads from the JSON field "loyaltyId" and
 * which may stay null.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.loyalty.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class LBALoyaltyResponse(
    @SerializedName("loyaltyId")
    var loyaltyId: String? = null
) : Parcelable
