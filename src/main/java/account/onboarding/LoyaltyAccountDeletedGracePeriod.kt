package account.onboarding

/**
 * Both dates are stored as raw strings and are never parsed here.
 */
data class LoyaltyAccountDeletedGracePeriod(
    val accountDeletedDate: String,
    val gracePeriodEndDate: String
) : AccountRestriction
