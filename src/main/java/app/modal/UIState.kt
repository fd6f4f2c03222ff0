/*
 * Pairs an optional reward expiry banner message with a flag for showing the banner.
 */
package app.modal

import app.component.base.LocalizedString

data class UIState(
    val rewardExpiryBannerMessage: LocalizedString?,
    val shouldShowBanner: Boolean
)
