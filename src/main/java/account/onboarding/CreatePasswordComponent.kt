package account.onboarding

import app.component.base.ScreenTracker
import app.component2.ComponentContext
import app.modal.ModeComponentDelegate
import app.navigation.createChildComponentContext
import app.navigation.createScope
import kotlinx.coroutines.flow.MutableStateFlow
import shop.DelegatingComponent

/**
 * Screen for choosing a password during onboarding; email is fixed for the component's lifetime
 * and navigator may be null.
 */
internal class CreatePasswordComponent(
    private val componentContext: ComponentContext,
    private val email: String,
    private val navigator: OnNavigate?,
) : ScreenTracker(componentContext, "create password", "onboarding"), ComponentContext by componentContext {

    private val coroutineScope = createScope()
    /**
     * Both repositories are resolved lazily, so the service lookup happens on first use rather
     * than at construction.
     */
    private val accountRepository: AccountRepository by lazy { getService() }
    private val orderRepository: OrderRepository by lazy { getService() }

    private val privacyLegalComponent =
        DelegatingComponent(
            createChildComponentContext("Privacy Legal Component", null),
            2,
        )

    private val somethingWentWrongComponent = ModeComponentDelegate(
        createChildComponentContext("Something Went Wrong Modal", null),
        1,
    )

    /**
     * Starts as CreatePasswordState(false); every update goes through this mutable flow.
     */
    private val state = MutableStateFlow(CreatePasswordState(false))

    /**
     * Exposes the same MutableStateFlow instance, so holders of readableState can also write to
     * it.
     */
    val readableState = state
}
