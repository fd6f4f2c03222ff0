/*
 * Builds home-event collectors of kinds 0, 1 and 2 and hands them, in that order, to
 * collectHomeEvents.
 */
package app.home.state

class RewardsInitializer(private val viewModel: HomeComponent) {

    suspend fun run() {
        val first = HomeEventHandler(viewModel, 0)
        val second = HomeEventHandler(viewModel, 1)
        val third = HomeEventHandler(viewModel, 2)
        viewModel.collectHomeEvents(first, second, third)
    }
}
