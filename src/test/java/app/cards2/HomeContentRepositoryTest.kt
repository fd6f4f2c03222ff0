package app.cards2

import app.components.ModularBlockComponentData
import app.components.InternalLinkPageAdapter2
import app.components.RecommendationPersonalizationCarousel
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ratings.RatingSummary
import standin.ReviewsRoutes
import standin.StandInServer
import java.nio.file.Files

/**
 * The home's content as the app's container makes its repository: a member's or a guest's page read by the home query
 * from the stand-in and mapped into the home content (greeting, ending, and the block with its recommendation carousel),
 * the block's load asking the personalization service for the carousel, which becomes the block's content with each
 * product's rating (the load fails if that request fails).
 */
@RunWith(RobolectricTestRunner::class)
class HomeContentRepositoryTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun guestHomeLoadsWithItsGreetingBlockAndEnding() = runBlocking {
        ReviewsRoutes.register()
        server.keep("reviews", JsonParser.parseString("""[{"Id": "r1", "ProductId": "candle-1", "Rating": 4}]"""))
        val repository = GlobalContext.get().get<HomeContentRepository>()

        assertTrue(repository.loadLoyaltyUser())

        val content = repository.loyaltyFlow.value!!
        assertEquals("Welcome", content.pageHeaderComponents.single().greetingPrimaryHeading)
        assertEquals("#1B365D", content.pageHeaderComponents.single().colorHexValue)
        assertEquals("That's all for now", content.pageFooterComponents.single().homeEndingText)
        val block = content.modularBlockData.single()
        assertEquals(InternalLinkPageAdapter2.MODULAR_BLOCK, block.contentTypeUid)
        assertEquals(listOf(ModularBlockComponentData("home-top-picks", "Top picks", true)), block.componentList)
        val carousel = block.modularBlockContent as RecommendationPersonalizationCarousel
        assertEquals("Top picks", carousel.headline)
        val product = carousel.recommendations.single()!!.product!!
        assertEquals(listOf("candle-1", "Candle"), listOf(product.id, product.name))
        assertEquals(RatingSummary("candle-1", 4f, 1, 0, 0, 0, 1, 0), product.bazaarRating)
    }

    @Test
    fun aMemberGetsTheMembersPageAndAGuestTheGuestsPage() = runBlocking {
        ReviewsRoutes.register()
        val repository = GlobalContext.get().get<HomeContentRepository>()
        fun greeting() = repository.loyaltyFlow.value!!.pageHeaderComponents.single().greetingSecondaryHeading

        repository.loadLoyaltyUser()
        assertEquals("Thanks for being a member", greeting())
        repository.loadGuestUser()
        assertEquals("Join the rewards program", greeting())
    }

    @Test
    fun aFailedRecommendationRequestFailsTheHomeLoadAndKeepsItsContent() = runBlocking {
        val data = Files.createDirectories(Files.createTempDirectory("standin").resolve("graphql")).parent
        Files.copy(StandInServer.shippedData().resolve("graphql/HomeContent.json"), data.resolve("graphql/HomeContent.json"))
        StandInServer.startAndPoint(data).use {
            val repository = GlobalContext.get().get<HomeContentRepository>()

            assertFalse(repository.loadLoyaltyUser())
            assertEquals("block-1", repository.loyaltyFlow.value!!.modularBlockData.single().uid)
        }
    }
}
