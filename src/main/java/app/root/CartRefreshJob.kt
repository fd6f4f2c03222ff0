/*
 * Suspends while collecting the checkout repository's basketFlow, passing every emitted basket to
 * a SuspendHandler tied to the root component.
 */
package app.root

import app.checkout4.CheckoutRepository as CheckoutRepositoryWrapper

internal class CartRefreshJob(private val component: RootComponent) {

    suspend fun run() {
        val repository = component.checkoutRepository.value as CheckoutRepositoryWrapper
        repository.basketFlow.collect(SuspendHandler(component, 3))
    }
}
