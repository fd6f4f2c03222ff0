package app.guesthome

import app.component.base.ScreenTracker
import app.component2.ComponentContext
import app.root.ScreenAction

/**
 * Screen tracked as "guest loyalty program overlay" of type onboarding; context calls are
 * delegated to componentContext.
 */
class LoyaltyOverlayComponent(
    componentContext: ComponentContext,
    private val config: ScreenAction?,
) : ScreenTracker(
    componentContext,
    screenName = "guest loyalty program overlay",
    screenType = "onboarding",
), ComponentContext by componentContext {

    // Created on first access.
    val overlayState by lazy { LoyaltyOverlayState(this, config) }
}
