/*
 * Backs the onboarding create-password screen: it registers with ScreenTracker under the labels
 * "create password" and "onboarding", builds two child modal components from its own context, and
 * holds a state flow that starts as CreatePasswordState(false). Its two services come from Koin
 * only when first read. A click starts accessTokenCheckFlow in the component's own coroutine
 * scope.
 */
package account.onboarding

import app.component.base.ScreenTracker
import app.component2.ComponentContext
import app.auth4.SlasAuthManager as AccountRepository
import app.loyalty2.EnrollmentMessenger as OrderRepository
import app.modal.ModeComponentDelegate
import com.arkivanov.decompose.childContext as createChildComponentContext
import common.componentScope as createScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.get as getService
import app.modal.ModalComponent as DelegatingComponent
import kotlinx.coroutines.launch

internal class CreatePasswordComponent(
    private val componentContext: ComponentContext,
    val email: String,
    val navigator: OnNavigate?,
) : ScreenTracker(componentContext, "create password", "onboarding"), ComponentContext by componentContext {

    val coroutineScope = createScope()
    /**
     * Koin resolves each service on first read, not at construction, so a screen that is never
     * submitted need not reach either.
     */
    val accountRepository: AccountRepository by lazy { getService() }
    val orderRepository: OrderRepository by lazy { getService() }

    private val privacyLegalComponent =
        DelegatingComponent(
            createChildComponentContext("Privacy Legal Component", null),
            2,
        )

    val somethingWentWrongComponent = ModeComponentDelegate(
        createChildComponentContext("Something Went Wrong Modal", null),
        1,
    )

    val state = MutableStateFlow(CreatePasswordState(false))

    /**
     * This is the same MutableStateFlow object, not a read-only view, so a write through either
     * name changes what both report.
     */
    val readableState = state

    /**
     * The screen's submit: the enrollment email goes to the address, then the navigator is told of it (the
     * compiled submit launches the token check on the component's scope).
     */
    fun onCreatePasswordClicked() {
        coroutineScope.launch { accessTokenCheckFlow() }
    }
}
