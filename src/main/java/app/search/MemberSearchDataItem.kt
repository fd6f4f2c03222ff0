package app.search

import app.member.LoyaltyStatus
import app.member.UserType

data class MemberSearchDataItem(
    val statusChangeDate: String,
    val gracePeriodEndDate: String,
    val userType: UserType,
    val loyaltyStatus: LoyaltyStatus,
)
