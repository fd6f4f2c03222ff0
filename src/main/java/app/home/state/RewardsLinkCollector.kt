package app.home.state

class RewardsLinkCollector(private val viewModel: HomeComponent) {

    suspend fun run() {
        // The account state must be an AuthenticatedSession or the cast throws.
        val value = (viewModel.accountState.value as AuthenticatedSession).tokenInvalidated
        val cartExpChecker = RewardsStateCollector(viewModel, 3)
        value.collect(cartExpChecker)
    }
}
