package account.onboarding

import app.component.base.ScreenTracker
import app.component2.ComponentContext
import app.modal.ModeSwitchedComponent
import com.arkivanov.decompose.childContext
import shop.DelegatingComponent

/**
 * Same child keys and tracking category as OnboardingRootComponent, so both must not share one
 * parent context.
 */
class OnboardingRootComponentAlt(
    private val componentContext: ComponentContext,
    val baseUrl: String,
    analyticsScreenName: String
) : ScreenTracker(componentContext, analyticsScreenName, "onboarding"),
    ComponentContext by componentContext {

    val privacyLegalComponent = DelegatingComponent(childContext("Privacy Legal Component"))
    val leavingAppModal = ModeSwitchedComponent(childContext("Leaving App Modal"), 0)
}
