package account.onboarding

/** Restriction of a loyalty account that is disabled: it carries nothing. */
data object LoyaltyAccountDisabled : AccountRestriction
