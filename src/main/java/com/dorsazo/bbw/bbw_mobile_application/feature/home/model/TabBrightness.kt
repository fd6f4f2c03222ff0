/*
 * Parcelable model with one serialized flag, isFullBright, which is false unless set otherwise.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize data class TabBrightness(
        @SerializedName("isFullBright") var isFullBright: Boolean = false
) : Parcelable
