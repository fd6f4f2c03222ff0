/*
 * Top-level appconfig payload that Gson fills from JSON, with image, label and webhook sections,
 * each null when its key is missing; Parcelize lets it travel between Android components.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BBWAppConfigResponse (
    @SerializedName("appImageConfig") var appImageConfig: BBWImageConfigHolder? = null,
    @SerializedName("appLabelConfig") var appLabelConfig: BBWLabelConfig? = null,
    @SerializedName("webHooks") var webHooks: BBWWebHooks? = null
) : Parcelable
