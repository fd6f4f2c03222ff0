package app.navigation2

/**
 * Whether the tab bar shows the wallet's dot badge: set when the offers and rewards counts add up to more than zero
 * (CounterUpdater), read by the tab's badge overlay (app.util.MiscUiHelpers.BadgeOverlay).
 */
data class IconBadgeState(val walletBadgeVisible: Boolean) {
    /** [walletBadgeVisible], as the wallet tab's header reads it (app.cart3.WalletHeaderContent). */
    val isVisible: Boolean get() = walletBadgeVisible
}

/** The tab bar's badge state under the name the wallet tab's header gives it. */
typealias NavigationState = IconBadgeState
