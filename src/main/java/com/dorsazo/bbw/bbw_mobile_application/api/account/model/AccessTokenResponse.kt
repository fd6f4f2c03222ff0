/*
 * Holds an access token and its expiry as Gson maps them from JSON; expiresIn is kept as a String.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.account.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccessTokenResponse(
    @field:SerializedName("accessToken")
    var accessToken: String? = null,
    @field:SerializedName("expiresIn")
    var expiresIn: String? = null,
) : Parcelable
