/*
 * Describes the link part of a WebPostMessage: its href, origin and external flag, all null unless
 * set.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebPostMessageLink(
    @SerializedName("href") var href: String? = null,
    @SerializedName("origin") var origin: String? = null,
    @SerializedName("external") var external: Boolean? = null
) : Parcelable
