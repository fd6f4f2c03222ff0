/*
 * Screen component for the checkout payments summary. It exposes a read-only state that starts at
 * PaymentsSummaryInitial and, on creation, asks the checkout root component to load its initial
 * data.
 */
package app.checkout2

import app.checkout4.CheckoutRepository
import app.component.base.ScreenTracker
import app.component2.ComponentContext
import app.util.AnalyticsTracker
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PaymentsSummaryComponent(
    private val componentContext: ComponentContext,
    val dependencies: CheckoutRootComponent
) : ScreenTracker(componentContext, "payments summary", "checkout"), ComponentContext by componentContext {

    private val checkoutRepository: CheckoutRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<CheckoutRepository>()
    }

    private val scope: CoroutineScope = AnalyticsTracker.coroutineScope(this)

    private val stateHolder = MutableValue<PaymentsSummaryState>(PaymentsSummaryInitial)

    val state: Value<PaymentsSummaryState> = stateHolder

    init {
        // Start from the initial state before loading
        stateHolder.update { PaymentsSummaryInitial }
        // The load runs in the scope from AnalyticsTracker.coroutineScope, so the constructor
        // returns before loadInitialData finishes.
        scope.launch {
            dependencies.loadInitialData()
        }
    }
}
