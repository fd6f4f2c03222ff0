package app.checkout2

import app.schedule.EventCollector
import kotlinx.coroutines.CoroutineScope

internal class LoadBasketContinuation(
    private val component: PaymentsSummaryComponent,
) : suspend (CoroutineScope) -> Unit {

    // Collects basket updates for as long as the scope is active.
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends for as long as the basket flow emits, so this continuation only ends when the
        // scope is cancelled.
        component.repository.basket.collect(EventCollector(component, 4))
    }
}
