package app.home.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop

class RewardsProfileCollector(private val viewModel: HomeComponent) : suspend (CoroutineScope) -> Unit {

    /**
     * Collects basket changes with kind 0: each carousel of the home's content takes the bag state of its products.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val basketFlow = viewModel.cartRepository.basket
        val collector = RewardsStateCollector(viewModel, 0)
        // The current basket is skipped; only later changes are handled
        basketFlow.drop(1).collect(collector)
    }
}
