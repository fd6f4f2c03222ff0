package app.ratings2

import app.reviews.RatingsAvailable
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ratings.RatingSummary
import standin.ReviewsRoutes
import standin.StandInServer

/**
 * The products' ratings as the app's container makes the ratings repository: one bulk request to the reviews
 * server through the reviews service, answered with a summary for each product that has reviews.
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
}
