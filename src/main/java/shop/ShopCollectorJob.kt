/*
 * Collects the store locator's loading state, passing each value through a ConsentCollector that
 * wraps ShopStateCollector2 with id 0.
 */
package shop

import app.checkout2.ConsentCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ShopCollectorJob(
    private val component: ProductListComponent,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends for as long as the flow emits; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        component.storeLocatorRepository.loadingStateFlow
            .collect(ConsentCollector(7, Ref.IntRef(), ShopStateCollector2(component, 0)))
    }
}
