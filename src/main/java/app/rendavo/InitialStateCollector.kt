/*
 * Collects the auth manager's token state into the landing collector as case 0, after casting the
 * manager to AuthenticatedSession; it only ends by exception or cancellation.
 */
package app.rendavo

import app.auth4.AuthenticatedSession
import kotlinx.coroutines.CoroutineScope

internal class InitialStateCollector(
    private val manager: StorytellingLandingComponent
) : suspend (CoroutineScope) -> Nothing {
    override suspend fun invoke(coroutineScope: CoroutineScope): Nothing {
        (manager.slasAuthManager as AuthenticatedSession).tokenState.collect(LandingStateCollector(manager, 0))
    }
}
