/*
 * Parcelable pair of client credentials that Gson serializes under the keys clientId and
 * clientSecret; both stay null unless supplied.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.account.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SFOCTokenRequest(
    @SerializedName("clientId")
    var clientId:String? = null,
    @SerializedName("clientSecret")
    var clientSecret:String? = null
): Parcelable
