/*
 * Onboarding root component that delegates its context, reports the given analytics screen name
 * with "onboarding" through ScreenTracker, and holds a privacy/legal modal and a leaving-app
 * modal.
 */
package account.onboarding

import app.component.base.ScreenTracker
import app.component2.ComponentContext
import app.modal.ModeSwitchedComponent
import app.modal.ModalComponent
import com.arkivanov.decompose.childContext

class OnboardingRootComponentAlt(
    private val componentContext: ComponentContext,
    val baseUrl: String,
    analyticsScreenName: String
) : ScreenTracker(componentContext, analyticsScreenName, "onboarding"),
    ComponentContext by componentContext {

    /**
     * Distinctly named child contexts give each modal its own lifecycle and state.
     */
    val privacyLegalComponent = ModalComponent(childContext("Privacy Legal Component"), 2)
    val leavingAppModal = ModeSwitchedComponent(childContext("Leaving App Modal"), 0)
}
