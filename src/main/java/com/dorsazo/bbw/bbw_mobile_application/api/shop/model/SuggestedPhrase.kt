/*
 * Wraps the phrase suggestions of a search response: a `_type` tag and a nullable list of
 * SearchPhrase, made Parcelable by @Parcelize.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuggestedPhrase(
    @SerializedName("_type")
    var type: String? = null,

    @SerializedName("suggested_phrases")
    var suggestedPhrases: List<SearchPhrase>? = null

): Parcelable
