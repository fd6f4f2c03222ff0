package com.dorsazo.bbw.bbw_mobile_application.api.valdelio

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.google.gson.JsonParser
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.ReviewsRoutes
import standin.StandInServer

/** The application's product-reviews client: a product's rating, first reviews and further pages from the reviews server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class ValdeLioManagerTest {
    companion object {
        /** Before the application starts: the session keeps its keys in the device key store. */
        @org.junit.BeforeClass
        @JvmStatic
        fun installKeyStore() = standin.AndroidKeyStoreStandIn.install()
    }

    private lateinit var server: StandInServer

    @Before
    fun start() {
        ReviewsRoutes.register()
        server = StandInServer.startAndPoint(StandInServer.shippedData())
        server.keep("reviews", JsonParser.parseString("""[
            {"Id": "r1", "ProductId": "p1", "Rating": 5, "Title": "Lovely", "SubmissionTime": "2024-01-01T10:00:00.000+00:00"},
            {"Id": "r2", "ProductId": "p1", "Rating": 3, "Title": "Fine", "SubmissionTime": "2024-02-01T10:00:00.000+00:00"},
            {"Id": "r3", "ProductId": "p1", "Rating": 4, "Title": "Nice", "SubmissionTime": "2024-03-01T10:00:00.000+00:00"},
            {"Id": "r4", "ProductId": "p2", "Rating": 1, "SubmissionTime": "2024-04-01T10:00:00.000+00:00"}]"""))
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    /** Answers arrive on the main thread, so it is run until the call ends. */
    private fun <T : Any> await(single: Single<T>): T {
        val observer = single.test()
        val until = System.currentTimeMillis() + 10_000
        while (observer.valueCount() == 0 && observer.errorCount() == 0 && System.currentTimeMillis() < until) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        observer.assertNoErrors()
        return observer.values()[0]
    }

    @Test
    fun productRatingAndReviewsComeFromTheReviewsServer() {
        val reviews = ApplicationProvider.getApplicationContext<BBWApplication>().valdeLioManager

        val product = await(reviews.getPdpReviews("p1", 2)).results!!.single()
        assertEquals(4.0f, product.reviewStatistics.averageOverallRating, 0.001f)
        assertEquals(3, product.reviewStatistics.totalReviewCount)
        assertEquals(listOf("Nice", "Fine"), product.reviews.map { it.title })

        val page = await(reviews.getReviews("p1", 2, 2))
        assertEquals(3, page.totalResults)
        assertEquals(listOf("Lovely"), page.results.map { it.title })
    }
}
