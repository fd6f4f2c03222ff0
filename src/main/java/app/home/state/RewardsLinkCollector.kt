package app.home.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop

class RewardsLinkCollector(private val viewModel: HomeComponent) : suspend (CoroutineScope) -> Unit {

    /**
     * Follows the session: each later change of it goes through kind 3, which hands the home its auth state and
     * loads the user's state again (the current session is the one the home started with).
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val value = viewModel.authRepository.sessionFlow()
        val cartExpChecker = RewardsStateCollector(viewModel, 3)
        value.drop(1).collect(cartExpChecker)
    }
}
