/*
 * Serializable restriction holding two dates as strings for a terminated account.
 */
package account.onboarding

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyAccountTerminatedGracePeriod(
    val accountDeletedDate: String,
    val gracePeriodEndDate: String
) : AccountRestriction
