package app.product

import app.components.InternalLinkPageAdapter2
import app.components.ModularBlockComponentData
import app.components.ModularBlockData
import app.components.RecommendationPersonalizationCarousel
import app.components.ShopProduct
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

/** The product page's carousel repository as the app's container makes it: a product gets its rating from the reviews server;
 * a carousel block is loaded with the personalization service's products. */
@RunWith(RobolectricTestRunner::class)
class CarouselRepositoryTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun aProductIsEnrichedWithItsRating() = runBlocking {
        ReviewsRoutes.register()
        server.keep("reviews", JsonParser.parseString("""[{"Id": "r1", "ProductId": "p1", "Rating": 5}, {"Id": "r2", "ProductId": "p1", "Rating": 2}]"""))
        val product = ShopProduct("p1", "Candle", null, "master", listOf(29.5), null, emptyList(), false, true, true, "", "", "")

        val enriched = GlobalContext.get().get<CarouselRepository>().enrichProduct(product)

        assertEquals(RatingSummary("p1", 3.5f, 2, 0, 1, 0, 0, 1), enriched!!.bazaarRating)
        assertEquals(null, GlobalContext.get().get<CarouselRepository>().enrichProduct(null))
    }

    @Test
    fun aCarouselBlockGetsItsRecommendedProducts() = runBlocking {
        ReviewsRoutes.register()
        server.keep("reviews", JsonParser.parseString("""[{"Id": "r1", "ProductId": "candle-1", "Rating": 4}]"""))
        val block = ModularBlockData("pdp-block", InternalLinkPageAdapter2.MODULAR_BLOCK, null, 0, listOf(ModularBlockComponentData("pdp-picks", "You may like", false)))

        val loaded = CarouselLauncher(GlobalContext.get().get(), block).launch(this)!!

        val carousel = loaded.modularBlockContent as RecommendationPersonalizationCarousel
        assertEquals("You may like", carousel.headline)
        assertEquals("candle-1", carousel.recommendations.single()!!.product!!.id)
        // Each product takes its rating (the reviews server's statistics) by its id.
        assertEquals(4f, (carousel.recommendations.single()!!.product!!.bazaarRating as RatingSummary).averageRating)
    }
}
