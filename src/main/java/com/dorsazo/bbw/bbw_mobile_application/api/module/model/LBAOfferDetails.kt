/*
 * Gson-mapped offer detail whose title and bullet list stay null when their JSON keys are absent.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.module.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LBAOfferDetails(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("bullets")
    var bullets: List<String>? = null
) : Parcelable
