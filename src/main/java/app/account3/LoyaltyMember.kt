/*
 * Immutable value holding one loyalty member's identity, contact details, status and points
 * standing, with no validation of its own.
 */
package app.account3

import datetime.Timestamp
import loyalty.LoyaltyStatus

/**
 * Only birthday and the two Timestamp fields may be null.
 */
data class LoyaltyMember(
    val firstName: String,
    val lastName: String,
    val birthday: Birthday?,
    val email: String,
    val phone: String,
    val zipCode: String,
    val loyaltyId: String,
    val loyaltyStatus: LoyaltyStatus,
    val statusChangeDate: Timestamp?,
    val pointsBalance: Int,
    val pointsToNextReward: Int,
    val pointsExpirationDate: Timestamp?,
    val bondLoyaltyId: String,
    val rewardsCount: Int
)
