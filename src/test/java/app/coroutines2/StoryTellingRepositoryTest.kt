package app.coroutines2

import app.components.BffImageData
import app.components.InternalLinkPageAdapter2
import app.components.RecommendationPersonalizationCarousel
import bottomnavigation.models.MediaType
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
 * The storytelling landing page as the app's container makes its repository: the page read from the stand-in (header
 * image, title and description, its blocks), then each block's recommendation carousel loaded into it; a page that
 * can't be read leaves the loaded one.
 */
@RunWith(RobolectricTestRunner::class)
class StoryTellingRepositoryTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun aLandingPageLoadsWithItsHeaderAndItsBlocksCarousels() = runBlocking {
        ReviewsRoutes.register()
        server.keep("reviews", JsonParser.parseString("""[{"Id": "r1", "ProductId": "candle-1", "Rating": 4}]"""))
        val repository = GlobalContext.get().get<StoryTellingRepository>()

        repository.loadLandingPage("summer-story")

        val content = repository.stateFlow.value!!
        assertEquals(MediaType.IMAGE, content.header!!.mediaType)
        assertEquals(BffImageData(800, 1200, "Summer story", "https://images.example/summer-story.jpg"), content.header!!.imageData)
        assertEquals("A summer story", content.description!!.headline)
        assertEquals("Notes", content.description!!.images.single().title)
        val blocks = content.blocks!!
        assertEquals(listOf(InternalLinkPageAdapter2.TOP_OFFERS_CAROUSEL, InternalLinkPageAdapter2.VIDEO_LARGE_CARD), blocks.map { it.contentTypeUid })
        val product = (blocks[0].modularBlockContent as RecommendationPersonalizationCarousel).recommendations.single()!!.product!!
        assertEquals(RatingSummary("candle-1", 4f, 1, 0, 0, 0, 1, 0), product.bazaarRating)

        // A page the client can't read is reported and leaves the loaded page as it is.
        repository.loadLandingPage("story-without-blocks")
        assertEquals(content, repository.stateFlow.value)
    }
}
