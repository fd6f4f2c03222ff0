/*
 * Supplies review data, settings lookups and social-proof messages for product pages. The review
 * fetches turn callback-based SDK calls into suspending ones with suspendCoroutine, resuming with
 * whatever the success or failure callback passes, so failures arrive as values rather than
 * exceptions. The settings lookups read the current value of the settings flow, matching entries
 * by type and returning their url. fetchSocialProof obtains raw JSON from the image loader,
 * decodes it into a product-to-message map, then reports recommendation tokens as impressions.
 */
package app.ratings2

import app.bridge.Environment
import json.JsonProvider
import app.pelrinix.ImageLoader
import app.remote.ValdelioProfileService
import app.reviews.BazaarRating2
import app.reviews.ProfileService
import app.reviews.RatingsResponse
import app.settings.GlobalSettingsLoader
import co.touchlab.kermit.Logger
import com.valdelio.bvandroidsdk.BulkRatingOptions
import com.valdelio.bvandroidsdk.BulkRatingsRequest
import com.valdelio.bvandroidsdk.ReviewsRequest
import app.constructor.ReviewsCallback
import kotlinx.serialization.SerializationException
import rendavo.model.SocialProofResponse
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SocialProofRepository(
    private val stateHolder: GlobalSettingsLoader,
    private val ratingsClient: ProfileService,
    private val repository: ImageLoader
) {
    /** The reviews service, as the review feedback (app.listing2.Submit*) reads it. */
    val service: ProfileService get() = ratingsClient

    /**
     * The cast requires ratingsClient to be a ValdelioProfileService; any other implementation
     * throws ClassCastException.
     */
    suspend fun fetchBulkRatings(productIds: List<String>): RatingsResponse =
        suspendCoroutine { cont ->
            val request = BulkRatingsRequest.Builder(productIds, BulkRatingOptions.StatsType.Reviews).build()
            (ratingsClient as ValdelioProfileService).client.prepareCall(request).loadAsync(
                Environment(
                    15,
                    { response: RatingsResponse -> cont.resume(response) },
                    { response: RatingsResponse -> cont.resume(response) }
                )
            )
        }

    /**
     * Uses the first setting whose type equals the key; gives null when none matches or that entry
     * has no url.
     */
    fun lookupString(key: String?): String? {
        return stateHolder.settingsFlow.value
            .find { it.type == key }
            ?.url
    }

    /**
     * Every key gets an entry: keys [a, b] with only a configured give {a=its url, b=""}, and
     * duplicate keys collapse into one entry.
     */
    fun lookupStrings(keys: List<String>): Map<String, String> {
        val items = stateHolder.settingsFlow.value

        return keys.associateWith { key ->
            items.find { it.type == key }
                ?.url
                .orEmpty()
        }
    }

    /**
     * A page of [limit] reviews of the product from the [offset]th on, as a [ReviewsSuccess]; a product without
     * reviews, or a failed request, answers the callback's error result.
     */
    suspend fun fetchProductReviews(productId: String, offset: Int, limit: Int): Any =
        suspendCoroutine { cont ->
            val request = ReviewsRequest.Builder(productId, limit, offset).build()
            (ratingsClient as ValdelioProfileService).client.prepareCall(request).loadAsync(
                ReviewsCallback({ cont.resume(it) }, { cont.resume(it) }, productId)
            )
        }

    /**
     * Both callbacks resume with the response, so a failed load returns a value instead of
     * throwing here.
     */
    suspend fun fetchProductRatings(productId: String): BazaarRating2 =
        suspendCoroutine { cont ->
        ratingsClient.loadReviews(
            productId,
            { response -> cont.resume(response) },
            { response -> cont.resume(response) }
        )
    }

    suspend fun fetchSocialProof(
        pageType: String,
        pageUrl: String,
        productIds: Array<String>?
    ): Map<String, String> {

        // Null or empty ids return an empty map before any request is made.
        if (productIds.isNullOrEmpty()) return emptyMap()

        val rawResponse = repository.fetchSocialProof(pageType, pageUrl, productIds)
        val resultMap = mutableMapOf<String, String>()

        // No raw response yields an empty map.
        if (rawResponse == null) return resultMap

        try {
            val parsedResponse = JsonProvider.json.decodeFromString(SocialProofResponse.serializer(), rawResponse)

            // Any meta code other than 200 discards the whole response.
            if (parsedResponse.meta.code != 200) return resultMap

            val responseItem = parsedResponse.responseData?.responses?.firstOrNull() ?: return resultMap
            val actions = responseItem.actions ?: return resultMap

            // The first message found for a product wins.
            for (action in actions) {
                // Actions without product data are skipped.
                val productsData = action.socialProofData?.socialProofProducts ?: continue

                for (product in productsData) {
                    if (!resultMap.containsKey(product.productId)) {
                        val template = action.message?.data.orEmpty()
                        // For example, the template "{{count}} bought this" with a count of 12
                        // becomes "12 bought this"; a missing message gives an empty string.
                        val formattedMessage = template.replace("{{count}}", product.count.toInt().toString())
                        resultMap[product.productId] = formattedMessage
                    }
                }
            }

            // Tokens from every action's items are gathered, nulls dropped and duplicates removed,
            // then sent in one call; with none, no call is made.
            val allItems = actions.flatMap { it.items.orEmpty() }
            val recTokens = allItems.mapNotNull { it.recToken }.distinct().toTypedArray()

            if (recTokens.isNotEmpty()) {
                repository.sendImpressionIds(recTokens)
            }

        } catch (serError: SerializationException) {
            Logger.e("Error parsing social proof response from Rendavo.", serError)
        } catch (genError: Exception) {
            // Any other exception, including one from sendImpressionIds, is logged and the map
            // built so far is still returned.
            Logger.e("Unexpected error while handling social proof response.", genError)
        }

        return resultMap
    }
}
