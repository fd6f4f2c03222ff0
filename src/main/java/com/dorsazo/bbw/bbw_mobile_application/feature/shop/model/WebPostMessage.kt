/*
 * Models a JSON message, with Gson mapping each JSON key onto a nullable property; Parcelize lets
 * it travel between Android components.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * ack defaults to false where the other fields default to null.
 */
@Parcelize
data class WebPostMessage(
    @SerializedName("link") var link: WebPostMessageLink? = null,
    @SerializedName("data") var data: WebPostMessageData? = null,
    @SerializedName("action") var action: String? = null,
    @SerializedName("ack") var ack: Boolean? = false,
    @SerializedName("session_expires") var sessionExpiry: Long? = null
) : Parcelable
