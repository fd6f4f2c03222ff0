/*
 * Holds the data part of a WebPostMessage; pageId can be matched against
 * WhiteListPageId.fromString.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebPostMessageData(
    @SerializedName("linkName") var linkName: String? = null,
    @SerializedName("pageId") var pageId: String? = null
) : Parcelable
