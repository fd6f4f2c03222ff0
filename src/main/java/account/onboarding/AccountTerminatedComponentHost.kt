package account.onboarding

import app.component2.ComponentContext
import app.config2.AppConfigRepository
import app.config3.LabelConfig
import com.arkivanov.decompose.value.Value as ObservableValue
import app.store.PrivacyLegalComponent
import app.support.StateFlows
import app.util.createChildContext
import org.koin.core.component.get

/**
 * Delegates ComponentContext, so lifecycle and child creation go through componentContext.
 */
class AccountTerminatedComponentHost(
    componentContext: ComponentContext,
    gracePeriodType: AccountTerminatedComponentInput.GracePeriodType?,
    accountTerminatedDate: String,
    gracePeriodEndDate: String
) : ComponentContext by componentContext {

    var tag: Any? = null

    /**
     * Resolved eagerly at construction; the lazy wrapper does not defer it.
     */
    val analyticsTracker: LabelConfig =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AppConfigRepository>() }.value.configState.labels

    val privacyLegalComponent = PrivacyLegalComponent(
        createChildContext(
            name = "Privacy Legal Component",
            config = null
        ),
        2
    )

    /**
     * Built once from the constructor arguments; a null gracePeriodType is passed through
     * unchanged.
     */
    val lazyRestriction: ObservableValue<AccountTerminatedState> =
        StateFlows.of(AccountTerminatedState(accountTerminatedDate, gracePeriodEndDate, gracePeriodType))
}
