package app.rendavo

import app.landing.LandingContent
import app.support.updateState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The landing's collector of its sources, the kind telling them apart: 1 is the site's social proofing flag
 * ([ConfigCollector]), kept as whether the products' social proof is visible; 2 is the page's content
 * ([DataCollector]): loaded content shows as [LandingSuccess], and its story blocks' carousels then load ([LoadCarouselsAction]). Kind 0 (the session) is the component's own collector.
 */
internal class LandingStateCollector(
    private val manager: StorytellingLandingComponent,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 1) manager.visibleFlowCopy.value = value as Boolean
        if (kind == 2 && value is LandingContent) {
            val firstLoad = manager.cartFlowCopy.value.uiState !is LandingSuccess
            manager.cartFlowCopy.updateState { copy(uiState = LandingSuccess(value)) }
            // Once loaded, the story blocks' recommendation carousels load into the page's state.
            if (firstLoad) coroutineScope { LoadCarouselsAction(manager).run(this) }
        }
    }
}
