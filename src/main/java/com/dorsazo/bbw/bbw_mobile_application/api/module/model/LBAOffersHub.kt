/*
 * Gson-mapped, parcelable holder for the associated offers, which stay null when "offers" is
 * absent from the JSON.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.module.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LBAOffersHub(
    @SerializedName("offers")
    var offers: List<LBAAssociatedOffer>? = null
) : Parcelable
