/*
 * Gson fills this search phrase from JSON by its serialized keys, and @Parcelize generates its
 * Parcelable code.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Absent keys keep the defaults: null strings and false.
 */
@Parcelize
data class SearchPhrase(

    @SerializedName("_type")
    var type: String? = null,

    @SerializedName("exact_match")
    var exactMatch: Boolean = false,

    @SerializedName("phrase")
    var phrase: String? = null) : Parcelable
