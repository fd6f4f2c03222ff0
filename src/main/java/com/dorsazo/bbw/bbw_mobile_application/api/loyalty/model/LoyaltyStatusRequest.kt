/*
 * Parcelable body for the loyalty-status POST, carrying the brand and loyalty id under explicit
 * JSON names for Gson.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.loyalty.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class LoyaltyStatusRequest(
    @SerializedName("brand")
    var brand: String? = null,
    @SerializedName("loyaltyId")
    var loyaltyId: String? = null
) : Parcelable
