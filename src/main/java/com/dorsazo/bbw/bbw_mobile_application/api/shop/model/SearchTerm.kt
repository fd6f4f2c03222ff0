/*
 * Holds a search term read by Gson from JSON, with three Boolean flags that stay false when their
 * keys are absent.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchTerm(

    @SerializedName("_type")
    var type: String? = null,

    @SerializedName("completed")
    var completed: Boolean = false,

    @SerializedName("corrected")
    var corrected: Boolean = false,

    @SerializedName("exact_match")
    var exactMatch: Boolean = false,

    @SerializedName("value")
    var value: String? = null) : Parcelable
