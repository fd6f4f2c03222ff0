/*
 * Collects the checkout repository's basket flow into an EventCollector bound to the account
 * component; invoke suspends while that collection runs.
 */
package app.checkout2

import app.checkout4.CheckoutRepository
import app.schedule.EventCollector

/**
 * Lambda wrapper for observe state
 */
class ObserveStateLambda(
    val accountComponent: AccountComponent
) {
    suspend fun invoke() {
        val viewModel: CheckoutRepository = accountComponent.getViewModel() as CheckoutRepository
        viewModel.basketFlow.collect(EventCollector(accountComponent, 5))
    }
}
