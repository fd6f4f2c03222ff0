/*
 * Collects storeState into a kind 2 RewardsStateCollector, which refreshes carousels and the UI
 * state for each emitted content.
 */
package app.home.state

class RewardsStateWatcher(private val viewModel: HomeComponent) {
    suspend fun run() {
        val contentFlow = viewModel.storeState
        val collector = RewardsStateCollector(viewModel, 2)
        contentFlow.collect(collector)
    }
}
