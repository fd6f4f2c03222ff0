/*
 * Collects the social-proofing flag from the site config repository into the shared landing
 * collector, tagged as case 1.
 */
package app.rendavo

import kotlinx.coroutines.CoroutineScope

internal class ConfigCollector(
    private val manager: StorytellingLandingComponent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        manager.siteConfigRepository.isSocialProofingEnabled().collect(LandingStateCollector(manager, 1))
    }
}
