/*
 * Wraps the subscriber attributes in a Parcelable that Gson maps to the capitalized key
 * SubscriberAttributes, null unless supplied.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.account.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SFOCContactAttributes(
    @SerializedName("SubscriberAttributes")
    var subscriberAttributes:SFOCSubscriberAttributes? = null
) : Parcelable
