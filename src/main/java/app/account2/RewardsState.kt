/*
 * Bundles account menu items, reward and point counts, a settings-launch flag, biometrics opt-in
 * and a version string into one immutable value.
 */
package app.account2

import menu.MenuItem2 as AccountMenuItem

data class RewardsState(
    val accountMenuItems: List<AccountMenuItem>,
    val rewards: Int,
    val isRewardsDataLoaded: Boolean,
    val points: Int,
    val pointsUntilNextReward: Int,
    val shouldLaunchSettings: Boolean,
    val isBiometricsOptedIn: Boolean,
    val version: String,
)
