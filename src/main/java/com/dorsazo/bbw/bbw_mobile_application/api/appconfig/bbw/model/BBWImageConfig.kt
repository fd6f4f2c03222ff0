/*
 * One image entry with its size, alt text and source, all kept as nullable strings that default to
 * null.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BBWImageConfig(
    @SerializedName("height") var height: String? = null,
    @SerializedName("alt") var alt: String? = null,
    @SerializedName("width") var width: String? = null,
    @SerializedName("src") var src: String? = null
) : Parcelable
