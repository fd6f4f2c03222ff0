package app.home.state

import app.cards2.HomeContentRepository
import app.guesthome.ReloadState
import com.arkivanov.decompose.value.update
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the member's home content while the loading flag is up. A load that fails before any content was shown
 * leaves the home failed, and every failure is signalled.
 */
class LoadStatusCoroutine(private val viewModel: HomeComponent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.getKoin().get<HomeContentRepository>()
        viewModel.loadingFlag.value = true
        val loaded = repository.loadLoyaltyUser()
        viewModel.loadingFlag.value = false
        viewModel.ncUiState.update { if (it is HomeTabContent) it.copy(isLoading = false) else it }
        if (!loaded) {
            viewModel.ncUiState.update { if (it is LoadingState) FailureState(ReloadState.FAILED, !viewModel.configRepository.value.searchDisabled) else it }
            viewModel.onStatusChanged(ReloadState.FAILED)
        }
    }
}
