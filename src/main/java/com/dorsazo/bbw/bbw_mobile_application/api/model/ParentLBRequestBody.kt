/*
 * Base request body holding the lbCustomerID, loyaltyId, email and brand fields that subclasses
 * send alongside their own.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson's default settings omit null properties, so an unset identifier is left out of the JSON
 * rather than sent as null.
 */
@Parcelize
open class ParentLBRequestBody (
        @Expose
        @SerializedName(value = "lbCustomerID")
        var lbCustomerID: String? =null,

        @Expose
        @SerializedName(value = "loyaltyId")
        var loyaltyId: String? =null,

        @Expose
        @SerializedName(value = "email")
        var email: String? = null,

        @Expose
        @SerializedName(value = "brand")
        var brand: String? = null,
):Parcelable
