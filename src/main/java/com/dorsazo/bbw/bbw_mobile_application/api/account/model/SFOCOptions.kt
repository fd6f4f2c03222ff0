/*
 * Parcelable holder for one nullable request type, which Gson reads and writes under the key
 * RequestType.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.account.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SFOCOptions(
    @SerializedName("RequestType")
    var requestType:String? = null
) : Parcelable
