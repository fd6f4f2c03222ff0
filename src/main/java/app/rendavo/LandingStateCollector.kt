package app.rendavo

import app.landing.LandingContent
import app.support.updateState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The landing's collector of its sources, the kind telling them apart: 2 is the page's content
 * ([DataCollector]): loaded content shows as [LandingSuccess]. Kinds 0 (the session) and 1 (the social proofing
 * flag) are collected by files still out of the build.
 */
internal class LandingStateCollector(
    private val manager: StorytellingLandingComponent,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 2 && value is LandingContent) {
            manager.cartFlowCopy.updateState { copy(uiState = LandingSuccess(value)) }
        }
    }
}
