package account.onboarding

/** Restriction of a loyalty account that is suspended: it carries nothing. */
data object LoyaltyAccountSuspended : AccountRestriction
