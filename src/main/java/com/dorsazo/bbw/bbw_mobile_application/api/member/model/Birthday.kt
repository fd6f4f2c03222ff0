package com.dorsazo.bbw.bbw_mobile_application.api.member.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.text.DateFormatSymbols
import java.util.Locale

/** A member's birthday as the member service sends and takes it: day and month (1 to 12), no year. */
@Parcelize
data class Birthday(
    @SerializedName("day") var day: Int? = null,
    @SerializedName("month") var month: Int? = null
) : Parcelable {
    /** As the birthday field shows it ("May 14", its "MMMM dd"); "" without a whole date. */
    override fun toString(): String {
        val month = month?.takeIf { it in 1..12 } ?: return ""
        val day = day ?: return ""
        return "%s %02d".format(Locale.US, DateFormatSymbols(Locale.US).months[month - 1], day)
    }
}
