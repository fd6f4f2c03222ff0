package account.onboarding

import kotlinx.serialization.Serializable

/** Restriction of a loyalty account whose status is unknown: it carries nothing. */
@Serializable
data object LoyaltyAccountUnknown : AccountRestriction
