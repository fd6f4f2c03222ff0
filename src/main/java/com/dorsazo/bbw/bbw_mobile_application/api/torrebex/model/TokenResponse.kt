/*
 * Holds an OAuth token reply and maps its snake_case JSON keys to fields. It is Parcelable so it
 * can be passed between Android components, and expireInSeconds defaults to 0 in the constructor.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.torrebex.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TokenResponse(
    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("token_type")
    var tokenType: String? = null,
    @SerializedName("expires_in")
    var expireInSeconds: Long = 0
): Parcelable
