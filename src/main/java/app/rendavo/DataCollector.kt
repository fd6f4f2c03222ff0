/*
 * Loads the landing page for the component's entry id first, then collects the repository's state
 * flow into the landing collector as case 2. The block only ends by exception or cancellation.
 */
package app.rendavo

import kotlinx.coroutines.CoroutineScope

internal class DataCollector(
    private val manager: StorytellingLandingComponent
) : suspend (CoroutineScope) -> Nothing {
    override suspend fun invoke(coroutineScope: CoroutineScope): Nothing {
        val repository = manager.storyTellingRepository
        repository.loadLandingPage(manager.entryId)
        manager.storyTellingRepository.stateFlowCopy.collect(LandingStateCollector(manager, 2))
    }
}
