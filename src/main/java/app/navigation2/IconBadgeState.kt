package app.navigation2

/**
 * Whether the tab bar shows the wallet's dot badge: set when the offers and rewards counts add up to more than zero
 * (CounterUpdater), read by the tab's badge overlay (app.util.MiscUiHelpers.BadgeOverlay).
 */
data class IconBadgeState(val walletBadgeVisible: Boolean)
