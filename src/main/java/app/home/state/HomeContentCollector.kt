package app.home.state

import app.auth.model.Authenticated
import app.cards2.HomeContentRepository
import app.guesthome.ReloadState
import com.arkivanov.decompose.value.update
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the home's content as the repository publishes it: content with a greeting and an ending becomes the
 * home tab's content (its first greeting and ending, its blocks, the member's loyalty info, the search bar unless the
 * site's settings turn search off), other content leaves
 * the state as it is.
 */
class HomeContentCollector(private val viewModel: HomeComponent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getKoin().get<HomeContentRepository>().loyaltyFlow.collect { homeContent ->
            if (homeContent != null
                && homeContent.pageHeaderComponents.isNotEmpty()
                && homeContent.pageFooterComponents.isNotEmpty()
            ) {
                viewModel.ncUiState.update {
                    HomeTabContent(
                        pageHeaderComponents = homeContent.pageHeaderComponents.first(),
                        pageFooterComponents = homeContent.pageFooterComponents.first(),
                        modularBlockData = homeContent.modularBlockData,
                        loyaltyMemberInfo = viewModel.memberLoyaltyStore.getCurrentMember(),
                        reloadState = ReloadState.SUCCESS,
                        isAuthenticated = viewModel.authRepository.sessionFlow().value is Authenticated,
                        isLoading = viewModel.loadingFlag.value,
                        shouldShowSearchBar = !viewModel.configRepository.value.searchDisabled,
                    )
                }
            }
        }
    }
}
