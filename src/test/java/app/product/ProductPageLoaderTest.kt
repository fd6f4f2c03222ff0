package app.product

import app.components.ModularBlockComponentData
import app.components.ModularBlockData
import com.google.gson.JsonParser
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import reporting.ErrorReporter
import standin.ReviewsRoutes
import standin.StandInServer

/** The product page's load through its repository as the app's container makes it (the root's ProductRepository): the
 * product, with its rating, and the page's content blocks, side by side, from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProductPageLoaderTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun theProductPageLoadsItsProductAndBlocks() = runBlocking {
        ReviewsRoutes.register()
        server.keep("reviews", JsonParser.parseString("""[{"Id": "r1", "ProductId": "026501", "Rating": 4}]"""))
        val repository = GlobalContext.get().get<ProductRepository>() as CarouselRepository

        val page = repository.loadProductPage("026501")

        val product = page.productDetail!!
        assertEquals("Frosted Apple & Pear", product.name)
        assertEquals(listOf(26.5) to 12.95, product.price to product.salePrice)
        // Only the high-resolution image is kept; the markup of the texts is dropped.
        assertEquals(listOf("https://images.example/026501-hires.jpg"), product.productImage.map { it.url })
        assertEquals("A crisp apple scent.", product.overview.trim())
        assertEquals("Today only", product.promoMessagingLabel.single().calloutMsg)
        assertEquals(true to false, product.availableForShipping to product.availableForInStorePickup)
        assertEquals(4f, (product.bazaarRating as ratings.RatingSummary).averageRating)
        val block = page.modularBlockData.single() as ModularBlockData
        assertEquals(listOf(ModularBlockComponentData("pdp-picks", "You may like", true)), block.componentList)

        // A product the catalogue doesn't have: no product, the page's blocks still come.
        val missing = repository.loadProductPage("999999")
        assertNull(missing.productDetail)
        assertEquals(1, missing.modularBlockData.size)
    }

    @Test
    fun aFailedLoadIsReportedAndGivesNoProductOrBlocks() = runBlocking {
        val reports = mutableListOf<String>()
        loadKoinModules(module { single<ErrorReporter> { ErrorReporter { reports += it.message } } })
        // A server without the page's data answers both queries with errors.
        val empty = StandInServer.startAndPoint(Files.createTempDirectory("standin"))
        try {
            val page = (GlobalContext.get().get<ProductRepository>() as CarouselRepository).loadProductPage("026501")

            assertNull(page.productDetail)
            assertEquals(emptyList<Any>(), page.modularBlockData)
            assertEquals(setOf("Failed to load SFCC Content for PDP page", "Failed to load CMS Content for PDP"), reports.toSet())
        } finally {
            empty.close()
        }
    }
}
