package app.checkout2

import kotlinx.coroutines.CoroutineScope

internal class CheckoutStartLambda(
    private val owner: CheckoutRootComponent,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends for as long as the basket flow emits, so the launching scope decides when
     * collection stops.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        // The basket flow never completes, so this keeps collecting
        this.owner.getCheckoutRepository().basketFlow.collect(StateCollector(this.owner, 0))
    }
}
