/*
 * Suspends while collecting the basket flow, passing each emission through a kind-7
 * ConsentCollector into SyncLoadEffect kind 1.
 */
package shop

import app.checkout2.ConsentCollector
import app.checkout4.CheckoutRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class ShopStateCollector(
    private val component: ShopRootState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val cartState = component.checkoutRepository
        // Throws ClassCastException unless this is a CheckoutRepository; after that, the smart
        // cast exposes basketFlow.
        cartState as CheckoutRepository
        val state = cartState.basketFlow
        val marker = Ref.IntRef()

        state.collect(
            ConsentCollector(
                kind = 7,
                index = marker,
                downstream = SyncLoadEffect(component, 1)
            )
        )
    }
}
