/*
 * Holds a device's identifying and version strings as one record for Gson JSON and Android
 * Parcels.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.metrics

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so an empty instance is valid.
 */
@Parcelize
data class DeviceDetails(
    @SerializedName("deviceId") var deviceId: String? = null,
    @SerializedName("deviceType") var deviceType: String? = null,
    @SerializedName("osVersion") var osVersion: String? = null,
    @SerializedName("appVersion") var appVersion: String? = null,
    @SerializedName("platform") var platform: String? = null
) : Parcelable
