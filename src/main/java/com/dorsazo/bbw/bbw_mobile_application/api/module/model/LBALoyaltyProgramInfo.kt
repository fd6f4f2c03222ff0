/*
 * Holds a loyalty program's start and expiration dates as Long values and its current and goal
 * points, all defaulting to zero when absent.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.module.model

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class LBALoyaltyProgramInfo(@SerializedName("startDate") var startDate: Long = 0L,
                                 @SerializedName("expirationDate") var expirationDate: Long = 0L,
                                 @SerializedName("currentPoints") var currentPoints: Int = 0,
                                 @SerializedName("goalPoints") var goalPoints: Int = 0) : Parcelable
