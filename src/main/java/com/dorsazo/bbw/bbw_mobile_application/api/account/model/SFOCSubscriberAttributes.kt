/*
 * Parcelable holder for one login string, which Gson maps to the uppercase JSON key LOGIN.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.account.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SFOCSubscriberAttributes(
    @SerializedName("LOGIN")
    var login:String? = null
) : Parcelable
