package app.content

import api.model.ApiError
import app.store.Left
import app.store.Right
import kotlinx.coroutines.runBlocking
import network.ApiClient
import network.GraphQlExecutor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import standin.StandInServer

/**
 * A storytelling landing page's content as the storytelling repository asks for it: the Apollo operation
 * through the app's GraphQL client and the content adapters, against the stand-in server.
 */
class StoryTellingLandingContentQueryTest {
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

    private val api = ApiClient(GraphQlExecutor("https://api.retail.example/api/external/apollorouter/"))

    @Test
    fun landingPageComesWithItsHeaderTextAndBlocksInOrder() = runBlocking {
        val result = api.client.query(StoryTellingLandingContentComponentQuery("summer-story"), true)

        val data = (result as Right).value.body as ContentComponentData6
        val page = data.contentComponent!!.storyTellingLandingPage!!
        assertEquals("https://images.example/summer-story.jpg", page.header?.image?.url)
        assertNull(page.header?.video)
        assertEquals("A summer story", page.titleDescription?.headline)
        assertEquals(listOf("story-offers", "story-video"), page.storytellingModularBlocks.map { it.uid })
        assertEquals(listOf(1, 2), page.storytellingModularBlocks.map { it.position })
    }

    @Test
    fun pageWithoutItsRequiredBlocksIsAnError() = runBlocking {
        val result = api.client.query(StoryTellingLandingContentComponentQuery("story-without-blocks"), true)

        assertTrue(((result as Left).value as ApiError).message!!.contains("storytellingModularBlocks"))
    }
}
