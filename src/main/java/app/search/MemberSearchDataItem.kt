/*
 * Holds a member's status-change and grace-period date strings, account type and region.
 */
package app.search

import account.AccountType
import account.Region

data class MemberSearchDataItem(
    val statusChangeDate: String,
    val gracePeriodEndDate: String,
    val userType: AccountType,
    val loyaltyStatus: Region,
)
