/*
 * Coroutine body that fetches home modules with fixed guest credentials and filters them for the
 * session. It then reduces the owner's pending state with a mode-1 HomeModulesReducer.
 */
package app.guesthome

import app.content.model.ContentModule
import app.support.TextLayoutUtils
import kotlinx.coroutines.CoroutineScope

internal class GuestLoginCoroutine(private val owner: GuestHomeComponent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val filtered: ArrayList<ContentModule>? = owner.filterModulesForSession(
            owner.getLoginUseCase().getValue()
                .fetchHomeModules("guest@shop.example", "guest")
        )
        // Mode 1 builds a fresh guest state, or a failure state when the filtered list is null.
        TextLayoutUtils.updateState(
            owner.getPendingAction(),
            HomeModulesReducer(filtered, owner, 1)
        )
    }
}
