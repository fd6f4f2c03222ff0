/*
 * Holds one refinement attribute with its label and list of values, read by Gson from JSON.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The values list holds SearchRefinementValue items, which must also be Parcelable for the
 * generated code to write it.
 */
@Parcelize
data class SearchRefinement(

    @SerializedName("_type")
    var type: String? = null,

    @SerializedName("attribute_id")
    var attributeId: String? = null,

    @SerializedName("label")
    var label: String? = null,

    @SerializedName("values")
    var values: List<SearchRefinementValue>? = null) : Parcelable
