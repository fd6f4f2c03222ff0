/*
 * Screen component for "account unavailable" under "onboarding". It delegates ComponentContext
 * and, on construction, resolves the app label config from Koin. It also creates a modal child
 * keyed "Privacy Legal Component".
 */
package account.onboarding

import app.component.base.ScreenTracker
import app.component2.ComponentContext
import app.config2.AppConfigRepository
import app.config3.LabelConfig
import app.modal.ModalComponent as PrivacyLegalComponent
import com.arkivanov.decompose.childContext as createChildContext
import org.koin.core.component.get

class AccountUnavailableComponent(
    componentContext: ComponentContext
) : ScreenTracker(componentContext, "account unavailable", "onboarding"), ComponentContext by componentContext {

    var tag: Any? = null

    val analyticsTracker: LabelConfig =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AppConfigRepository>() }.value.configState.appLabelConfig

    /**
     * The key must be unique among the children of this context.
     */
    val privacyLegalComponent = PrivacyLegalComponent(
        createChildContext(
            key = "Privacy Legal Component",
            lifecycle = null
        ),
        2
    )
}
