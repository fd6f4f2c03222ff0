package app.guesthome

import app.account3.LoyaltyMember

/**
 * Load result; homeModules may hold null entries, and subPathModuleId may be null.
 */
data class InitialLoadSucceeded(
    val loyaltyMember: LoyaltyMember,
    val rewardsCount: Int,
    val reloadState: ReloadState,
    val homeModules: List<Any?>,
    val subPathModuleId: String?,
) : LoadState()
