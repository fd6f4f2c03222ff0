/*
 * Groups one tracked request's URL, flow, status, payload, device details and timestamp for Gson
 * JSON and Android Parcels.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.metrics

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Status code and timestamp are strings, and the payload may be any Parcelable.
 */
@Parcelize
data class Metrics(
    @SerializedName("url") var url: String? = null,
    @SerializedName("flow") var flow: String? = null,
    @SerializedName("statusCode") var statusCode: String? = null,
    @SerializedName("requestPayload") var requestPayload: Parcelable? = null,
    @SerializedName("deviceDetails") var deviceDetails: DeviceDetails? = null,
    @SerializedName("timestamp") var timestamp: String? = null
) : Parcelable
