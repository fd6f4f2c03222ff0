package app.cards2

import app.components.ModularBlockComponentData
import app.components.ModularBlockData
import app.constructor.RendavoEventTracker
import app.content.RecommendationPersonalizationQuery
import app.graphql.enums.EventsInput
import app.store.Left
import app.store.Right
import java.util.UUID
import com.squareup.picasso.r_2
import graphql.core.PresentValue
import kotlin.jvm.internal.Ref

/**
 * The home's load of one modular block, one of the loads that [fetchItems] runs side by side. A block with a
 * recommendation carousel asks the personalization service for it (RecommendationPersonalizationQuery, with the
 * tracker's client id and the carousel's container id, as the storytelling page's CarouselLoadCoroutine sends it);
 * a failed request is reported and clears [onCheckout]. The answer's summary with social proof and ratings
 * (`ReviewUtils.buildReviewSummary`, P15's) is not in the build yet, so the block keeps the home query's content.
 */
internal class BlockItemLoader(
    private val block: ModularBlockData,
    private val owner: HomeContentRepository,
    private val onCheckout: Ref.BooleanRef,
    private val gbsSettings: List<Any?>,
) {
    suspend fun load(): ModularBlockData? {
        val carousels = block.componentList?.filterIsInstance<ModularBlockComponentData>()
        if (carousels.isNullOrEmpty()) return block
        val containerId = carousels.first().containerId ?: ""
        val events = listOf(
            mapOf("eventType" to "rendavo:context:PageView", "url" to "http://www.example.com/index.html", "pageType" to "home"),
            mapOf("eventType" to "rendavo:decision:DecisionRequest", "requestId" to UUID.randomUUID().toString(), "includeReporting" to false),
            mapOf("eventType" to "rendavo:context:CustomVariables", "customVariables" to listOf(mapOf("variable" to "component", "value" to containerId))),
        )
        val clientId = (owner.imageLoader as RendavoEventTracker).getClientId()
        val query = RecommendationPersonalizationQuery(EventsInput(PresentValue(events), PresentValue(clientId)), null)
        return when (val result = owner.api.client.query(query, false)) {
            is Right -> block
            is Left -> {
                r_2.t(result.value, "Failed to load Recommendation Carousel Content for Home Page", null, 10, owner.errorReporter)
                onCheckout.element = false
                null
            }
        }
    }
}
