/*
 * Base response shape that other models extend, carrying the API version and resource type plus
 * the fault, errorCode and errorMessage fields for failure bodies.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
open class ParentDWResponse(
    @Expose
    @SerializedName(value = "_v")
    var apiVersion: String? = null,

    @Expose
    @SerializedName(value = "_type")
    var apiResource: String? = null,

    @Expose
    @SerializedName(value = "fault")
    var fault: ApiError? = null,

    @Expose
    @SerializedName("errorCode")
    var errorCode: String? = null,

    @Expose
    @SerializedName("errorMessage")
    var errorMessage: String? = null
) : Parcelable
