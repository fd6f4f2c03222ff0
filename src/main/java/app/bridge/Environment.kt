package app.bridge

import app.reviews.RatingsAvailable
import app.reviews.RatingsError
import com.valdelio.bvandroidsdk.BulkRatingsResponse
import com.valdelio.bvandroidsdk.ConversationsDisplayCallback
import com.valdelio.bvandroidsdk.ConversationsException
import com.valdelio.bvandroidsdk.ProductDisplayPageResponse
import com.valdelio.bvandroidsdk.ReviewStatistics
import ratings.RatingError
import ratings.RatingSummary

/**
 * The reviews SDK's answer to a ratings request, handed to [success] or [failure] by kind: 14 a product's page (its
 * rating summary; a product without reviews is an error), 15 the bulk ratings of several products (the summaries of
 * those that have reviews). The multi-kind handler's other kinds are MultiHandler's.
 */
class Environment(
    private val kind: Int,
    private val success: (Nothing) -> Unit,
    private val failure: (Nothing) -> Unit,
) : ConversationsDisplayCallback<Any> {

    override fun onSuccess(response: Any) {
        if (kind == 15) {
            val summaries = (response as BulkRatingsResponse).results.orEmpty().mapNotNull { statistics ->
                val product = statistics.productStatistics ?: return@mapNotNull null
                summaryOf(product.productId ?: "", product.reviewStatistics)
            }
            answer(success, RatingsAvailable(ArrayList(summaries)))
            return
        }
        val product = (response as ProductDisplayPageResponse).results?.firstOrNull()
        val productId = product?.id ?: ""
        val summary = summaryOf(productId, product?.reviewStatistics)
        if (summary != null) {
            answer(success, summary)
        } else {
            answer(failure, RatingError("No rating distribution available for this product: $productId"))
        }
    }

    override fun onFailure(exception: ConversationsException) {
        answer(failure, if (kind == 15) RatingsError(exception.message) else RatingError("SDK error:  ${exception.message}"))
    }

    /** Null for a product without reviews; the average is cut (not rounded) to one decimal. */
    private fun summaryOf(productId: String, statistics: ReviewStatistics?): RatingSummary? {
        val reviewCount = statistics?.totalReviewCount ?: 0
        if (reviewCount <= 0) return null
        val distribution = statistics?.ratingDistribution
        return RatingSummary(
            productId,
            ((statistics?.averageOverallRating ?: 0f) * 10).toInt() / 10f,
            reviewCount,
            distribution?.oneStarCount ?: 0,
            distribution?.twoStarCount ?: 0,
            distribution?.threeStarCount ?: 0,
            distribution?.fourStarCount ?: 0,
            distribution?.fiveStarCount ?: 0,
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun answer(callback: (Nothing) -> Unit, value: Any) = (callback as (Any) -> Unit)(value)
}
