/*
 * Serializable restriction holding the deletion date and grace-period end date as strings.
 */
package account.onboarding

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyAccountDeletedGracePeriod(
    val accountDeletedDate: String,
    val gracePeriodEndDate: String
) : AccountRestriction
