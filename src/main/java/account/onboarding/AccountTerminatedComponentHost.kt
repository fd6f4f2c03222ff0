/*
 * Holds the state for the account-terminated screen. It wraps the terminated date, the
 * grace-period end date and an optional grace-period type in an observable AccountTerminatedState.
 * It also reads the app label config and creates a modal child component, all during construction.
 */
package account.onboarding

import app.component2.ComponentContext
import app.config2.AppConfigRepository
import app.config3.LabelConfig
import app.modal.ModalComponent as PrivacyLegalComponent
import app.support.StateFlows
import com.arkivanov.decompose.childContext as createChildContext
import com.arkivanov.decompose.value.MutableValue
import org.koin.core.component.get

class AccountTerminatedComponentHost(
    componentContext: ComponentContext,
    gracePeriodType: GracePeriodType?,
    accountTerminatedDate: String,
    gracePeriodEndDate: String
) : ComponentContext by componentContext {

    var tag: Any? = null

    /**
     * The lazy wrapper is read at once, so the repository is resolved through Koin while the
     * object is built and only its current label config is kept.
     */
    val analyticsTracker: LabelConfig =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AppConfigRepository>() }.value.configState.appLabelConfig

    /**
     * The child key must be unique among the children created on this context.
     */
    val privacyLegalComponent = PrivacyLegalComponent(
        createChildContext(
            key = "Privacy Legal Component",
            lifecycle = null
        ),
        2
    )

    /**
     * gracePeriodType may be null. The value starts from the constructor arguments.
     */
    val lazyRestriction: MutableValue<AccountTerminatedState> =
        StateFlows.of(AccountTerminatedState(accountTerminatedDate, gracePeriodEndDate, gracePeriodType))
}
