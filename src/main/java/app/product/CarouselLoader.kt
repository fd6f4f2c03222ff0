/*
 * Builds a recommendation carousel for a page block. It asks the personalization service for
 * recommendations keyed by the block's first component, gathers social-proof ratings for
 * components that show an add-to-bag button, and fetches bulk rating summaries through the
 * repository. buildReviewSummary then merges these into the block. A failed personalization query
 * makes the whole load return null. All services come from the CarouselRepository, and the loader
 * keeps no state between calls.
 */
package app.product

import api.model.ApiResponse
import app.components.ModularBlockComponentData
import app.components.ModularBlockData
import app.constructor.RendavoEventTracker
import app.content.RecommendationPersonalization2
import app.content.RecommendationPersonalizationQuery
import app.graphql.enums.EventsInput
import app.network.ApiConfig
import app.store.Left
import app.store.Right
import app.support.ParsingUtils
import app.support.PriceFormatUtils
import app.components.BffAppSettingItem
import app.content.RecommendationPersonalization
import app.util.buildReviewSummary
import app.util.extractProductIds
import graphql.core.PresentValue

class CarouselLoader(
    private val repository: CarouselRepository,
    private val input: ModularBlockData,
    private val products: List<BffAppSettingItem>
) {
    suspend fun load(): ModularBlockData? {
        val deps = repository.config

        // With no components, the id falls back to an empty string, which is still sent as the
        // component custom variable.
        val firstContainerId = input.componentList?.getOrNull(0)?.containerId ?: ""

        // A null here means the query failed and was already handed on, so no block is built.
        val personalization = fetchPersonalization(deps, firstContainerId) ?: return null
        val recommendations = personalization.body?.recommendationPersonalization as List<RecommendationPersonalization?>?
        val bazaarRatings = mutableMapOf<String, String>()
        val productIds = recommendations.extractProductIds()
        val ratingSources = input.componentList

        if (ratingSources != null) {
            // Social proof is fetched again for every component that shows an add-to-bag button.
            for (component in ratingSources) {
                // Each qualifying component repeats the request with the same productIds; putAll
                // merges by key, so a later result replaces an earlier rating for the same id.
                if (component.includeAddToBagButton) {
                    val fetchedRatings = repository.remote
                        .fetchSocialProof("https://www.retailer.example/c/", "Category", productIds)
                    bazaarRatings.putAll(fetchedRatings)
                }
            }
        }

        // Returns rating summaries for the distinct recommended product ids, or an empty list when
        // the bulk fetch does not succeed.
        val allProductIds = repository.collectProductIds(recommendations)
        return input.withModularBlockContent(
            buildReviewSummary(recommendations, input.componentList, allProductIds, products, bazaarRatings)
        )
    }

    private suspend fun fetchPersonalization(
        deps: ApiConfig,
        componentId: String
    ): ApiResponse<RecommendationPersonalization2>? {
        val sessionId = repository.sessionStore.sessionId()

        val pageView = mapOf(
            "eventType" to "rendavo:context:PageView",
            "url" to "http://www.example.com/index.html",
            "pageType" to "product"
        )

        val pageImpression = mapOf(
            "eventType" to "rendavo:decision:DecisionRequest",
            "requestId" to PriceFormatUtils.newRandomUuid().toString(),
            "includeReporting" to false
        )

        val customVars = mapOf(
            "eventType" to "rendavo:context:CustomVariables",
            "customVariables" to ParsingUtils.wrapSingleton(
                mapOf("variable" to "component", "value" to componentId)
            )
        )

        // Three events are sent in this order: a page view, a decision request with a fresh random
        // requestId, and the component custom variable, all tagged with the tracker's client id.
        val events = EventsInput(
            events = PresentValue(listOf(pageView, pageImpression, customVars)),
            rendavoId = PresentValue((deps.tracker as RendavoEventTracker).getClientId())
        )

        val query = RecommendationPersonalizationQuery(personalizationRequest = events, storeId = sessionId)
        val result = deps.api.query(query, cache = false)

        // Right yields the typed response; Left passes the error, a message and the repository's
        // error reporter to an outside call and then yields null.
        return when (result) {
            is Right -> result.value as ApiResponse<RecommendationPersonalization2>
            is Left -> {
                com.squareup.picasso.r_2.t(result.value, "Failed to load Recommendation Carousel Content for PDP", null, 10, repository.errorReporter)
                null
            }
        }
    }
}
