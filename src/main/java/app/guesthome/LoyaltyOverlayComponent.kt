package app.guesthome

import app.component.base.ScreenTracker
import app.component2.ComponentContext
import auth.Origin

/**
 * Screen tracked as "guest loyalty program overlay" of type onboarding; context calls are
 * delegated to componentContext.
 */
class LoyaltyOverlayComponent(
    componentContext: ComponentContext,
    @JvmField val onClose: (() -> Unit)?,
) : ScreenTracker(
    componentContext,
    screenName = "guest loyalty program overlay",
    currentScreenType = "onboarding",
), ComponentContext by componentContext {

    // Created on first access.
    val overlayState by lazy { LoyaltyOverlayState(this, onClose) }

    /** The overlay's sign-in button: the root's sign-in for a guest (the overlay closed, the guest sign-in sheet). */
    fun activateGuestSignInBottomSheet() = showAuthGate(Origin.LOYALTY_PROGRAM)
}
