package app.home.state

import kotlinx.coroutines.flow.drop

class RewardsProfileCollector(private val viewModel: HomeComponent) {

    /**
     * Collects basket changes with kind 0.
     */
    suspend fun run() {
        val basketFlow = (viewModel.checkoutRepository() as CheckoutRepository).uiState
        val collector = RewardsStateCollector(viewModel, 0)
        // The current basket is skipped; only later changes are handled
        basketFlow.drop(1).collect(collector)
    }
}
