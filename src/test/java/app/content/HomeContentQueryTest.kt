package app.content

import api.model.ApiError
import app.graphql.enums.GenericParams
import app.store.Left
import app.store.Right
import graphql.core.PresentValue
import kotlinx.coroutines.runBlocking
import network.ApiClient
import network.GraphQlExecutor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import standin.StandInServer

/**
 * The home page's content as HomeContentRepository loads it: HomeContentQuery through the app's GraphQL client,
 * against the stand-in server that the setting points the router's base URL at.
 */
class HomeContentQueryTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun start() {
            server = StandInServer.startAndPoint(StandInServer.shippedData())
        }

        @AfterClass @JvmStatic
        fun stop() {
            server.close()
            System.clearProperty(StandInServer.URL_PROPERTY)
        }
    }

    /** The router's base URL as the app's network module names it. */
    private val api = ApiClient(GraphQlExecutor("https://api.retail.example/api/external/apollorouter/"))

    private fun params(url: String) =
        GenericParams(includeDepthCount = PresentValue(3), includeAll = PresentValue(true), url = PresentValue(url))

    @Test
    fun guestHomePageComesWithItsGreetingBlocksAndEnding() = runBlocking {
        val result = api.client.query(HomeContentQuery(genericInput = params("guest")), true)

        val page = (result as Right).value.body?.pageEntries?.onHomePage!!
        assertEquals("home-guest", page.uid)
        val greeting = page.pageHeaderComponents!!.single()!!.onAccountGreeting!!
        assertEquals("Welcome", greeting.greetingPrimaryHeading)
        assertEquals("#1B365D", greeting.colorData?.colorHexValue)
        val carousel = page.modularBlocks.single().componentList.single()
        assertTrue(carousel.toString(), carousel.toString().contains("Top picks"))
        assertEquals("That's all for now", page.pageFooterComponents!!.single()!!.onHomeEnding?.homeEndingText)
    }

    @Test
    fun pageTheServerHasNoContentForIsAnError() = runBlocking {
        val result = api.client.query(HomeContentQuery(genericInput = params("nobody")), true)

        assertTrue(((result as Left).value as ApiError).message!!.contains("HomeContent"))
    }
}
