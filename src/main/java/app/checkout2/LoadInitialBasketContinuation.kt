/*
 * Fetches the current basket once and records the outcome in the component's initialLoadState. A
 * found basket gives InitialLoadSucceeded, a successful fetch with no basket gives
 * ScrollEffect(6), and an error gives InitialLoadFailed.
 */
package app.checkout2

import app.store.Left
import app.store.Right
import app.support.TextLayoutUtils
import kotlinx.coroutines.CoroutineScope

internal class LoadInitialBasketContinuation(
    private val component: PaymentsSummaryComponent,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flowOfResult = component.repository.fetchCurrentBasket()
        when (flowOfResult) {
            is Right -> {
                val basket = flowOfResult.value
                if (basket != null) {
                    TextLayoutUtils.updateState(component.initialLoadState) { InitialLoadSucceeded(basket) }
                } else {
                    // A null basket is not treated as a failure; ScrollEffect(6) is passed as the
                    // mapper itself rather than wrapped in a lambda.
                    TextLayoutUtils.updateState(component.initialLoadState, ScrollEffect(6))
                }
            }

            is Left -> {
                val innerPayload = flowOfResult.value
                TextLayoutUtils.updateState(component.initialLoadState) {
                    InitialLoadFailed(
                        error = innerPayload
                    )
                }
            }
        }
    }
}
