package com.dorsazo.bbw.bbw_mobile_application.api.member.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A member's birthday as the member service sends and takes it: day and month (1 to 12), no year. */
@Parcelize
data class Birthday(
    @SerializedName("day") var day: Int? = null,
    @SerializedName("month") var month: Int? = null
) : Parcelable
