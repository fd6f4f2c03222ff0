package shop

import app.checkout2.ConsentCollector
import app.checkout4.CheckoutRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class ShopStateCollector(
    private val component: ShopRootState
) {
    /**
     * Suspends until the basket flow completes or the scope is cancelled.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val cartState = component.cartState
        // Throws ClassCastException if the cart state is not a CheckoutRepository.
        cartState as CheckoutRepository
        val state = cartState.basketFlow
        // Shared holder the collector uses across emissions, fresh per invocation.
        val marker = Ref.ObjectRef<Any?>()

        state.collect(
            ConsentCollector(
                context = 7,
                target = marker,
                value = SyncLoadEffect(component, 1)
            )
        )
    }
}
