/*
 * Groups product images under a view type read from JSON; images stays null when absent, and the
 * group is parcelable.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductImageGroup(
        @SerializedName("_type")
    var type: String? = null,
        @SerializedName("view_type")
    var viewType: String? = null,
        @SerializedName("images")
    var images: List<ProductImage>? = null
) : Parcelable
