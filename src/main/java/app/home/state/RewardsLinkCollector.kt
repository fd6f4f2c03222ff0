package app.home.state

import app.auth.model.AuthState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop

class RewardsLinkCollector(private val viewModel: HomeComponent) : suspend (CoroutineScope) -> Unit {

    /** Follows the session: the home's auth state takes each later change of it. */
    override suspend fun invoke(scope: CoroutineScope) {
        val value = viewModel.authRepository.sessionFlow()
        value.drop(1).collect { viewModel.cartState.value = it as AuthState }
    }
}
