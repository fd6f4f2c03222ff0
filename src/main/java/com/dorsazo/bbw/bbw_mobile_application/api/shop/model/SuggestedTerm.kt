/*
 * Holds the term suggestions of a search response: the `_type` tag, the term read from
 * `original_term` and a nullable list of SearchTerm, made Parcelable by @Parcelize.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuggestedTerm(
    @SerializedName("_type")
    var type: String? = null,

    @SerializedName("original_term")
    var originalTerm: String? = null,

    @SerializedName("terms")
    var terms: List<SearchTerm>? = null

): Parcelable
