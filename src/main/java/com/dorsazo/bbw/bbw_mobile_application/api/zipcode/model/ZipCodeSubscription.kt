/*
 * Carries an e-mail address and ZIP code as a request body that Gson maps to the JSON keys "email"
 * and "zipCode", and that can be passed between Android components as a Parcelable.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.zipcode.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class ZipCodeSubscription(
        @field:SerializedName("email") var email: String? = null,
        @field:SerializedName("zipCode") var zipCode: String? = null
) : Parcelable {

    // Two subscriptions are considered equal when their e-mail addresses match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val subscription = other as? ZipCodeSubscription
        return email == subscription?.email
    }

    override fun hashCode(): Int {
        // Hashes only the e-mail, to agree with equals, so entries that differ only by ZIP code
        // share one set or map key; a null e-mail hashes to 0.
        return email?.hashCode() ?: 0
    }
}
