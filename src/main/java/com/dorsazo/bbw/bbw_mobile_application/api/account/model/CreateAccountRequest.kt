/*
 * Request body pairing a password with a Customer under the JSON names password and customer;
 * Parcelable for Bundles.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.account.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateAccountRequest(
    @field:SerializedName("password")
    var password: String? = null,
    @field:SerializedName("customer")
    var customer: Customer? = null,
): Parcelable
