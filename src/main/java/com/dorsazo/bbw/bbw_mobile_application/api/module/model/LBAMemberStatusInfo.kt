package com.dorsazo.bbw.bbw_mobile_application.api.module.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Member status
 *
 * @param status                  status of member
 * @param expiredPoints           expired points
 * @param expiryDate              expiry date
 * @param statusChangeDate        date of the last status change
 */
@Parcelize
data class LBAMemberStatusInfo(
    @SerializedName("status") var status: String? = null,
    @SerializedName("expiredPoints") var expiredPoints: Int = 0,
    @SerializedName("expiryDate") var expiryDate: Long = 0,
    @SerializedName("showPoints") var showPoints: Boolean = false,
    @SerializedName("showDate") var showDate: Boolean = false,
    @SerializedName("statusChangeDate") var statusChangeDate: Long = 0,
    @SerializedName("enrollmentDate") var enrollmentDate: Long = 0,
    var remainingGracePeriod: Long = 0
) : Parcelable
