/*
 * Holds a loyalty member's profile as Gson reads it from JSON, with each property bound to its
 * JSON key by SerializedName. It is passed between Android components as a Parcelable. Text fields
 * default to null, counters to 0 and construct to CONSTRUCT16_50. Because every parameter has a
 * default, Kotlin also generates a no-argument constructor.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.member.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
 data class Member(
    @SerializedName("id") var id: String? = null,
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("dateOfBirth")
    var birthday: Birthday? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("zipCode") var zipCode: String? = null,
    @SerializedName("loyaltyId") var loyaltyId: String? = null,
    @SerializedName("customerId") var customerId: String? = null,
    @SerializedName("sfccCustomerNo") var sfccCustomerNo: String? = null,
    @SerializedName("loyaltyStatus") var loyaltyStatus: String? = null,
    @SerializedName("subStatus") var subStatus: String? = null,
    @SerializedName("statusChangeDate") var statusChangeDate: String? = null,
    @SerializedName("userType") var userType: String? = null,
    @SerializedName("remainingGracePeriod") var remainingGracePeriod: Long? = null,
    @SerializedName("tier") var tier: String? = null,
    @SerializedName("memberSince") var memberSince: String? = null,
    @SerializedName("enrollmentDevice") var enrollmentDevice: String? = null,
    @SerializedName("enrollmentChannel") var enrollmentChannel: String? = null,
    @SerializedName("pointsBalance") var pointsBalance: Int = 0,
    @SerializedName("pointsToNextReward") var pointsToNextReward: Int = 0,
    @SerializedName("pointsExpirationDate") var pointsExpirationDate: String? = null,
    @SerializedName("rewardsCount") var rewardsCount: Int = 0,
    @SerializedName("showDate") var showDate: Boolean = false,
    @SerializedName("construct") var construct: ConstructType? = ConstructType.CONSTRUCT16_50
):Parcelable {
    // Gson matches the JSON string to a constant through SerializedName and yields null for any
    // unmatched string, which the nullable construct field accepts.
    @Parcelize
    enum class ConstructType: Parcelable {
        @SerializedName("Construct16_50") CONSTRUCT16_50
    }
     // Recomputed on each read and has no backing field, so Parcelize and Gson skip it; balance
     // 120 plus 30 to next reward gives 150.
     val goalPoints get() = pointsBalance + pointsToNextReward
}
