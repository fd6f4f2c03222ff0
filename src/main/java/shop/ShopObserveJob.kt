/*
 * Collects the auth session flow straight into ShopStateCollector2 with id 2.
 */
package shop

import kotlinx.coroutines.CoroutineScope

class ShopObserveJob(
    private val component: ProductListComponent,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        component.authSession.sessionFlow().collect(ShopStateCollector2(component, 2))
    }
}
