/*
 * Carries a countdown's end date and its text and clock-label colors, mapped from snake_case JSON
 * keys and parcelable.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.module.model

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class CountDownTimer(@SerializedName("end_date") var endDate: Long, @SerializedName("text_color") var textColor: String?, @SerializedName("clock_labels_color") var clockLabelsColor: String?) : Parcelable
