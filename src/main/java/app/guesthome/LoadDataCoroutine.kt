/*
 * Coroutine body that gathers everything the signed-in home needs and applies it in one state
 * update tagged 22. It fetches modules using the stored scope and redirect URI, filters them,
 * resolves the current member, and refreshes and counts rewards.
 */
package app.guesthome

import app.home.HomeModulesFetcher
import app.screen.actions.LambdaDispatcher
import app.support.TextLayoutUtils
import kotlinx.coroutines.CoroutineScope

internal class LoadDataCoroutine(private val owner: GuestHomeComponent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val fetcher: HomeModulesFetcher = owner.getLoginUseCase().getValue()
        val cache = fetcher.getStore()
        val clientId: String? = cache.getScope()
        // Without a stored scope no fetch is made, and null is passed on to the filter.
        val rawModules = if (clientId != null) {
            fetcher.fetchHomeModules(clientId, cache.getRedirectUri())
        } else {
            null
        }
        val filtered: List<*>? = owner.filterModulesForSession(rawModules)
        var member = owner.getAccountRepository().getCurrentMember()
        // A missing member triggers one sync and a second read, and the member can still be null
        // after that.
        if (member == null) {
            owner.getAccountRepository().syncMember()
            member = owner.getAccountRepository().getCurrentMember()
        }

        // The refresh runs before the offers and rewards are read.
        owner.getRewardsRepository().getValue().refreshOffersAndRewards()
        val rewardsResult = owner.getRewardsRepository().getValue().getOffersAndRewards()
        // The count is null when there is no result or no rewards list, and an empty list gives 0.
        val rewardCount: Int? = rewardsResult?.rewards?.size

        TextLayoutUtils.updateState(
            owner.getPendingAction(),
            LambdaDispatcher(filtered, member, rewardCount, owner, 22)
        )
    }
}
