/*
 * Groups a recipient and options into one Parcelable body; Gson maps sentTo to To and sfocOptions
 * to Options, both null by default.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.account.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SFOCResetPasswordLinkRequest(
    @SerializedName("To")
    var sentTo: SendToRequest? = null,
    @SerializedName("Options")
    var sfocOptions:SFOCOptions? = null
) : Parcelable
