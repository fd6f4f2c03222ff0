/*
 * Maps one product image from JSON through Gson, keeping its type tag, alt text, links and title
 * as nullable strings, and Parcelize makes it parcelable.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.shop.model

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class ProductImage(
        @SerializedName("_type")
    var type: String? = null,
        @SerializedName("alt")
    var alt: String? = null,
        @SerializedName("dis_base_link")
    var disBaseLink: String? = null,
        @SerializedName("link")
    var link: String? = null,
        @SerializedName("title")
    var title: String? = null
) : Parcelable
