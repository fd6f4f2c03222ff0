/*
 * Holds a recipient's address, subscriber key and contact attributes, for Gson JSON and for
 * passing between Android components as a Parcelable.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.account.model

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Every field defaults to null. The contact attributes property is written under the JSON key
 * ContactAttributes, not its Kotlin name.
 */
@Parcelize
data class SendToRequest (
    @SerializedName("Address")
    var Address: String? = null,
    @SerializedName("SubscriberKey")
    var SubscriberKey: String? = null,
    @SerializedName("ContactAttributes")
    var sfocContactAttributes: SFOCContactAttributes? = null,
):Parcelable
