/*
 * Onboarding root component that delegates its context to the one passed in, hands the analytics
 * screen name and "onboarding" to ScreenTracker, and owns two modals.
 */
package account.onboarding

import app.component.base.ScreenTracker
import app.component2.ComponentContext
import app.modal.ModeSwitchedComponent
import app.modal.ModalComponent
import com.arkivanov.decompose.childContext

class OnboardingRootComponent(
    private val componentContext: ComponentContext,
    val baseUrl: String,
    analyticsScreenName: String
) : ScreenTracker(componentContext, analyticsScreenName, "onboarding"),
    ComponentContext by componentContext {

    /**
     * Each modal gets its own child context under a distinct name, which keeps their lifecycles
     * and saved state apart.
     */
    val privacyLegalComponent = ModalComponent(childContext("Privacy Legal Component"), 2)
    val leavingAppModal = ModeSwitchedComponent(childContext("Leaving App Modal"), 0)
}
