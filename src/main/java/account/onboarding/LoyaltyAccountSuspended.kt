package account.onboarding

import kotlinx.serialization.Serializable

/** Restriction of a loyalty account that is suspended: it carries nothing. */
@Serializable
data object LoyaltyAccountSuspended : AccountRestriction
