/*
 * Builds a personalization request for one carousel block and runs it through the Apollo service.
 * On success it merges ratings and social-proof data into the block's content. The events sent are
 * a page-view context, a decision request tagged with a fresh random request id, and a custom
 * variable holding the first component's container id. The updated block replaces the block with
 * the same uid in the repository's shared state flow through a compare-and-set retry loop, and
 * that same updated block is returned. On failure the error goes to the repository's error tracker
 * and null is returned.
 */
package app.coroutines2

import api.model.ApiError
import api.model.ApiResponse
import app.components.ModularBlockData
import app.components.ModularBlockComponentData as RecommendationComponentItem
import app.content.RecommendationPersonalization
import app.constructor.RendavoEventTracker
import app.content.RecommendationPersonalization2
import app.content.RecommendationPersonalizationQuery
import app.graphql.enums.EventsInput
import app.pelrinix.ImageLoader
import app.store.Left
import app.store.Right
import app.support.PriceFormatUtils
import app.util.buildReviewSummary
import app.util.extractProductIds
import ratings.RatingSummary
import com.squareup.picasso.r_2
import graphql.core.PresentValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Loads the personalized recommendations for a carousel block, stores the updated block in the
 * repository's landing content and returns it, or null when the request fails.
 */
internal class CarouselLoadCoroutine(
    private val repositoryRef: StoryTellingRepository,
    private val carouselRef: ModularBlockData,
) {
    //// RecommendationCarouselComponent
    suspend operator fun invoke(
        scope: CoroutineScope
    ): ModularBlockData? {
        // Settings are read once, before the async work starts, so every summary built below uses
        // the same snapshot even if the flow changes during the request.
        val settings = repositoryRef.networkClient.settingsFlow.value

        return scope.async {
            val carouselBlockParam: ModularBlockData = carouselRef
            val repositoryParam = repositoryRef

            val componentList = carouselBlockParam.componentList
            val environment = repositoryParam.environment
            val firstComponent = componentList?.firstOrNull()
            // A block with no components still sends a request; its container id falls back to an
            // empty string.
            val containerId = firstComponent?.containerId ?: ""

            val channelId = repositoryParam.localeProvider.sessionId()
            val uuid = PriceFormatUtils.newRandomUuid()
            // Each invocation generates a new request id, so two loads of the same block send
            // different decision events.
            val requestId = uuid.toString()

            val eventContext = mapOf("eventType" to "rendavo:context:PageView", "url" to "http://www.example.com/index.html", "pageType" to "Story Telling Page")
            val eventDecision = mapOf("eventType" to "rendavo:decision:DecisionRequest", "requestId" to requestId, "includeReporting" to false)
            val eventCtxVars = mapOf("eventType" to "rendavo:context:CustomVariables", "customVariables" to listOf(mapOf("variable" to "component", "value" to containerId)))

            val rendavoEvents = listOf(eventContext, eventDecision, eventCtxVars)
            val rendavo = environment.tracker as ImageLoader
            val trackerBase = rendavo as RendavoEventTracker
            val clientId = trackerBase.getClientId()
            val eventsInput = EventsInput(PresentValue(rendavoEvents), PresentValue(clientId))

            val query = RecommendationPersonalizationQuery(eventsInput, channelId)
            val result = environment.apolloService.execute(query, false)

            when (result) {
                is Right -> {
                    val stepResponse: ApiResponse<*> = result.value as ApiResponse<*>
                    val landingBody = stepResponse.body as RecommendationPersonalization2?
                    val personalizationList = landingBody?.recommendationPersonalization as List<RecommendationPersonalization?>?
                    val itemReviews = mutableMapOf<String, String>()

                    // Product ids come from the personalization list, which may be null, and the
                    // same ids are passed to every social-proof fetch below.
                    val reviewIds = personalizationList.extractProductIds()

                    // Social proof is fetched once for each component that shows an add-to-bag
                    // button. Later results overwrite earlier entries with the same key, and if no
                    // component has the button the map stays empty.
                    componentList?.forEach { item: RecommendationComponentItem ->
                        if (item.includeAddToBagButton) {
                            val bulk = repositoryParam.productService.fetchSocialProof("https://www.shop.example/c/", "Category", reviewIds)
                            itemReviews.putAll(bulk)
                        }
                    }

                    // The repository returns an empty list when the ratings request fails, so a
                    // failed ratings call still yields an updated block.
                    val productLookup = repositoryParam.fetchProductsForItems(personalizationList) as List<RatingSummary>

                    // Retries until compare-and-set succeeds. If another load, such as a parallel
                    // block load from publishItems, changed the state between the read and the
                    // write, the blocks list is rebuilt from the fresh value so that change is
                    // kept.
                    while (true) {
                        val currentValue = repositoryParam.stateFlow.value
                        val updatedBlocks = currentValue?.blocks?.map { block ->
                            if (block.uid == carouselBlockParam.uid) {
                                block.withModularBlockContent(buildReviewSummary(personalizationList, carouselBlockParam.componentList, productLookup, settings, itemReviews))
                            } else {
                                block
                            }
                        }
                        val newState = currentValue?.copy(blocks = updatedBlocks)
                        if (repositoryParam.stateFlow.compareAndSet(currentValue, newState)) {
                            // The returned block is built from the same inputs as the stored one,
                            // so the caller and the state see equal content.
                            return@async carouselBlockParam.withModularBlockContent(buildReviewSummary(personalizationList, componentList, productLookup, settings, itemReviews))
                        }
                    }
                }
                is Left -> {
                    val apiError: ApiError = result.value as ApiError
                    r_2.t(
                        apiError,
                        "Failed to load Recommendation Carousel Content for PDP",
                        null,
                        10,
                        repositoryParam.errorTracker
                    )
                    // Null tells callers such as publishItems that this block's load failed.
                    return@async null
                }
            }
        }.await() as ModularBlockData?
    }
}
