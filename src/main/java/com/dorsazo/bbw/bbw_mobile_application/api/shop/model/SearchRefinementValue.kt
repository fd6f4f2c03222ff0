/*
 * Holds one value of a refinement with its label and hit_count as read by Gson from JSON.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * hitCount stays 0 and strings stay null when their keys are absent.
 */
@Parcelize
data class SearchRefinementValue(

    @SerializedName("_type")
    var type: String? = null,

    @SerializedName("hit_count")
    var hitCount: Int = 0,

    @SerializedName("label")
    var label: String? = null,

    @SerializedName("value")
    var value: String? = null) : Parcelable
