package app.cards2

import app.components.BffAppSettingItem
import app.components.ModularBlockData
import app.constructor.RendavoEventTracker
import app.content.RecommendationPersonalization
import app.content.RecommendationPersonalization2
import app.content.RecommendationPersonalizationQuery
import app.graphql.enums.EventsInput
import app.store.Left
import app.store.Right
import app.util.buildReviewSummary
import app.util.extractProductIds
import java.util.UUID
import com.squareup.picasso.r_2
import graphql.core.PresentValue
import kotlin.jvm.internal.Ref
import ratings.RatingSummary

/**
 * The home's load of one modular block, one of the loads that [fetchItems] runs side by side. A block with a
 * recommendation carousel asks the personalization service for it (RecommendationPersonalizationQuery, with the
 * tracker's client id and the carousel's container id, as the storytelling page's CarouselLoadCoroutine sends it);
 * a failed request is reported and clears [onCheckout]. The answer becomes the block's content, the carousel of its
 * products with their social proof and ratings (`buildReviewSummary`), and replaces the block in the published content.
 */
internal class BlockItemLoader(
    private val block: ModularBlockData,
    private val owner: HomeContentRepository,
    private val onCheckout: Ref.BooleanRef,
    private val gbsSettings: List<Any?>,
) {
    suspend fun load(): ModularBlockData? {
        val carousels = block.componentList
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
            is Right -> {
                val recommendations = (result.value.body as RecommendationPersonalization2?)
                    ?.recommendationPersonalization as List<RecommendationPersonalization?>?
                val socialProof = owner.fetchCategories(recommendations.extractProductIds(), carousels)
                val ratings = owner.fetchItemNames(recommendations) as List<RatingSummary>
                val summary = buildReviewSummary(
                    recommendations, carousels, ratings, gbsSettings as List<BffAppSettingItem>,
                    socialProof.mapValues { it.value.toString() }.toMutableMap(),
                )
                // The block is replaced in the published content, whichever other block loads finish first.
                while (true) {
                    val current = owner.loyaltyFlow.value
                    val updated = current?.copy(modularBlockData = current.modularBlockData.map {
                        if (it.uid == block.uid) it.withModularBlockContent(summary) else it
                    })
                    if (owner.loyaltyFlow.compareAndSet(current, updated)) break
                }
                block.withModularBlockContent(summary)
            }
            is Left -> {
                r_2.t(result.value, "Failed to load Recommendation Carousel Content for Home Page", null, 10, owner.errorReporter)
                onCheckout.element = false
                null
            }
        }
    }
}
