package app.content

import app.store.Right
import kotlinx.coroutines.runBlocking
import network.ApiClient
import network.GraphQlExecutor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import standin.StandInServer

/** A video large card's content, read through the app's GraphQL client, with its call to action and its product list page. */
class VideoLargeCardContentQueryTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun cardComesWithItsCallToAction() = runBlocking {
        val api = ApiClient(GraphQlExecutor("https://api.retail.example/api/external/apollorouter/"))
        val result = api.client.query(VideoLargeCardContentQuery(null, "video_large_card", "video-card-summer"), true)

        val card = ((result as Right).value.body as ContentDataHolder).contentComponent!!.onVideoLargeCard!!
        assertEquals("Summer film", card.title)
        val cta = card.fullAssest!!
        assertEquals("Shop the scent", cta.ctaLabel)
        assertEquals("https://shop.example/summer", cta.externalLink!!.href)
        assertEquals("Candles", cta.productListPage!!.categoryPicker!!.single()!!.name)
    }
}
