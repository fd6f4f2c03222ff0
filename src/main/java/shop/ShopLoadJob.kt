/*
 * Collects the basket flow, passing each value through a ConsentCollector that wraps
 * ShopStateCollector2 with id 1.
 */
package shop

import app.checkout2.ConsentCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ShopLoadJob(
    private val component: ProductListComponent,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until the flow finishes; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        component.checkoutRepository.basketFlow
            .collect(ConsentCollector(7, Ref.IntRef(), ShopStateCollector2(component, 1)))
    }
}
