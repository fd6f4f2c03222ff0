package app.content

import app.graphql.enums.GenericParams
import app.store.Right
import graphql.core.PresentValue
import kotlinx.coroutines.runBlocking
import network.ApiClient
import network.GraphQlExecutor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import standin.StandInServer

/** A product list page's content, read through the app's GraphQL client: its child pages, its header card and its grid cards. */
class PlpContentComponentQueryTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun pageComesWithHeaderChildPagesAndCards() = runBlocking {
        val api = ApiClient(GraphQlExecutor("https://api.retail.example/api/external/apollorouter/"))
        val query = PlpContentComponentQuery(GenericParams(PresentValue(3), PresentValue(true)), "plp-candles", null)
        val result = api.client.query(query, true)

        val page = ((result as Right).value.body as Data3).contentComponent!!.onProductListPage!!
        assertEquals("Candles", page.pageTitle)
        assertEquals("3-Wick Candles", (page.childPLPs!!.single() as ChildPlp).pageTitle)
        val header = (page.header!!.single() as AssetCard).onBackgroundWithImageCard!!
        assertEquals("https://images.example/candles-bg.png", header.backgroundImage!!.imageFile!!.url)
        val card = ((page.gridPageCards!!.single() as GridPageCard).gridPageCardItem!!.single() as GridPageCardItem)
        assertEquals("Fall favourites", card.onLargeCardBlock!!.title)
    }
}
