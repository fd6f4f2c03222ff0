package app.navigation2

import app.account3.LoyaltyMember

/**
 * Aggregated state exposed to consumers of the root component.
 */
data class UIState(
    val loyaltyMember: LoyaltyMember?,
    val isUserAuthenticated: Boolean
)
