package account.onboarding

/**
 * Same shape as the deleted variant, but a distinct type for matching.
 */
data class LoyaltyAccountTerminatedGracePeriod(
    val accountDeletedDate: String,
    val gracePeriodEndDate: String
) : AccountRestriction
