/*
 * Gson maps the JSON key postal_code onto postalCode; both fields default to null, and Parcelize
 * generates the Parcelable code.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.account.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomerAddress(
    @field:SerializedName("postal_code")
    var postalCode: String? = null,
    @field:SerializedName("phone")
    var phone: String? = null
): Parcelable
