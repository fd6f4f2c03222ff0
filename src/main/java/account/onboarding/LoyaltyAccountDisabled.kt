package account.onboarding

import kotlinx.serialization.Serializable

/** Restriction of a loyalty account that is disabled: it carries nothing. */
@Serializable
data object LoyaltyAccountDisabled : AccountRestriction
