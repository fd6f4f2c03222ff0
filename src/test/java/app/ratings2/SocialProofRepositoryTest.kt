package app.ratings2

import app.constructor.ErrorResult
import app.constructor.ReviewItem
import app.constructor.ReviewList
import app.pelrinix.ImageLoader
import app.reviews.RatingsAvailable
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ratings.RatingSummary
import standin.ReviewsRoutes
import standin.StandInServer

/**
 * The products' ratings as the app's container makes the ratings repository: one bulk request to the reviews
 * server through the reviews service, answered with a summary for each product that has reviews; and a product's
 * reviews, a page at a time.
 */
@RunWith(RobolectricTestRunner::class)
class SocialProofRepositoryTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun bulkRatingsSummariseTheProductsWithReviews() = runBlocking {
        ReviewsRoutes.register()
        server.keep("reviews", JsonParser.parseString("""[
            {"Id": "r1", "ProductId": "p1", "Rating": 5}, {"Id": "r2", "ProductId": "p1", "Rating": 4},
            {"Id": "r3", "ProductId": "p2", "Rating": 2}]"""))

        val ratings = GlobalContext.get().get<SocialProofRepository>().fetchBulkRatings(listOf("p1", "p2", "p3"))

        assertEquals(
            listOf(RatingSummary("p1", 4.5f, 2, 0, 0, 0, 1, 1), RatingSummary("p2", 2f, 1, 0, 1, 0, 0, 0)),
            (ratings as RatingsAvailable).value,
        )
    }

    @Test
    fun aProductsReviewsComeAPageAtATimeAndNoneIsAnError() = runBlocking {
        ReviewsRoutes.register()
        server.keep("reviews", JsonParser.parseString("""[
            {"Id": "r1", "ProductId": "p1", "Rating": 5, "Title": "Lovely", "ReviewText": "Lasts all day", "UserNickname": "ann",
             "AuthorId": "a1", "ModerationStatus": "APPROVED", "LastModeratedTime": "2026-12-01T10:00:00.000Z",
             "TotalPositiveFeedbackCount": 3, "TotalNegativeFeedbackCount": 1, "Badges": {"verifiedPurchaser": {"Id": "verifiedPurchaser"}},
             "Photos": [{"Content": {"NormalUrl": "https://photos.example/r1.jpg"}}],
             "ContextDataValues": {"IncentivizedReview": {"Id": "IncentivizedReview", "ValueLabel": "Yes"}}},
            {"Id": "r2", "ProductId": "p1", "Rating": 4, "LastModeratedTime": "2026-12-02T10:00:00.000Z"}]"""))
        val reviews = GlobalContext.get().get<SocialProofRepository>()

        val page = reviews.fetchProductReviews("p1", 0, 1) as ReviewList
        assertEquals(2, page.totalResults)
        assertEquals(listOf(ReviewItem("r1", "Lovely", "Lasts all day", 1796119200000, "APPROVED", listOf("https://photos.example/r1.jpg"),
            mapOf("IncentivizedReview" to "Yes"), 5, "ann", 3, 1, "a1", listOf("verifiedPurchaser"))), page.reviews)
        assertEquals(ErrorResult("No reviews available for this product: p9"), reviews.fetchProductReviews("p9", 0, 1))
    }

    @Test
    fun socialProofKeepsEachProductsFirstMessageAndReportsEachImpressionOnce() = runBlocking {
        var answer: String? = """{"meta": {"code": 200}, "data": {"responses": [{"requestId": "q1", "actions": [
            {"actionType": "SocialProofDataV2", "actionId": 1, "items": [{"recToken": "t1"}, {"recToken": "t2"}],
             "message": {"data": "{{count}} bought today", "href": "", "type": "text"},
             "socialProofData": {"proofType": "purchase", "products": [{"productId": "p1", "count": 3.9}]}},
            {"actionType": "SocialProofDataV2", "actionId": 2, "items": [{"recToken": "t1"}],
             "message": {"data": "{{count}} viewing", "href": "", "type": "text"},
             "socialProofData": {"proofType": "view", "products": [{"productId": "p1", "count": 10}, {"productId": "p2", "count": 7}]}}]}]}}"""
        val impressions = mutableListOf<List<String>>()
        var asked: Array<String>? = null
        val engine = object : ImageLoader {
            override suspend fun fetchSocialProof(pageUrl: String, pageTitle: String, productIds: Array<String>) = answer.also { asked = productIds }
            override suspend fun sendImpressionIds(productIds: Array<String>) { impressions += productIds.toList() }
        }
        val repository = SocialProofRepository(GlobalContext.get().get(), GlobalContext.get().get(), engine)

        // The count is cut to a whole number; a product's later messages don't replace its first.
        assertEquals(mapOf("p1" to "3 bought today", "p2" to "7 viewing"), repository.fetchSocialProof("url", "Category", arrayOf("p1", "p2")))
        assertEquals(listOf(listOf("t1", "t2")), impressions)
        // No products: the engine isn't asked; an error status or an answer that doesn't parse gives no messages.
        asked = null
        assertEquals(emptyMap<String, String>(), repository.fetchSocialProof("url", "Category", emptyArray()))
        assertNull(asked)
        answer = answer!!.replace("\"code\": 200", "\"code\": 500")
        assertEquals(emptyMap<String, String>(), repository.fetchSocialProof("url", "Category", arrayOf("p1")))
        answer = "{}"
        assertEquals(emptyMap<String, String>(), repository.fetchSocialProof("url", "Category", arrayOf("p1")))
        assertEquals(1, impressions.size)
    }
}
