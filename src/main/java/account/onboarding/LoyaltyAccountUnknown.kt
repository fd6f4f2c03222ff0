package account.onboarding

/** Restriction of a loyalty account whose status is unknown: it carries nothing. */
data object LoyaltyAccountUnknown : AccountRestriction
