package app.guesthome

import app.account3.LoyaltyMember
import app.content.model.ContentModule

/**
 * Load result: the member, the rewards count, the home's modules and the module a link asked to scroll to (or null).
 */
data class InitialLoadSucceeded(
    val loyaltyMember: LoyaltyMember,
    val rewardsCount: Int,
    val reloadState: ReloadState,
    val homeModules: List<ContentModule>,
    val subPathModuleId: String?,
) : LoadState()
