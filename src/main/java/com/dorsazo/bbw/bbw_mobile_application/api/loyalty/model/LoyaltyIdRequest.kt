/*
 * Parcelable request holding an email and a brand; with no SerializedName, Gson would use the
 * property names as JSON keys.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.loyalty.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LoyaltyIdRequest(
    var email: String? = null,
    var brand: String? = null
) : Parcelable
