package app.plp

import api.model.ApiError
import app.catalog.SortOrder
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import network.ApiClient
import network.GraphQlExecutor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import standin.StandInServer

/** A search as the product list loads it: the search query through the repository, against the stand-in server. */
class PlpRepositoryTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())
    private val repository = PlpRepository(ApiClient(GraphQlExecutor("https://api.retail.example/api/external/apollorouter/")))

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun searchLoadsItsProductsFiltersAndSortOptions() = runBlocking {
        val page = repository.loadFilteredProducts("candle", 0, emptyList(), null, false)

        assertEquals(listOf("Frosted Apple", ""), page.productList.map { it?.name })
        val first = page.productList[0]!!
        assertEquals(12.95, first.currentPrice!!, 0.0)
        assertEquals(26.5, first.actualPrice, 0.0)
        assertEquals(listOf(true to false, false to false), page.productList.map { it!!.availableForShipping to it.availableForPickUp })
        assertEquals("Today only", first.promotions.single().calloutMsg)
        assertEquals(2, page.productPageInfo.totalCount)
        // Only the facets the list shows as filters; a value without a label shows its id.
        assertEquals(listOf("3-Wick Candles", "single wick candle"), page.productPageInfo.filters.single().values.map { it.label })
        assertEquals(listOf(SortOrder.Ascending, SortOrder.Unknown), page.productPageInfo.sortOptions.map { it.sortOrder })
    }

    @Test
    fun aCategoryLoadsItsProductsWithoutText() = runBlocking {
        val page = repository.getCategoryItems("candles", 0, emptyList(), null, false)

        assertEquals(listOf("026502"), page.productList.map { it?.id })
        assertEquals(1, page.productPageInfo.totalCount)
    }

    @Test
    fun suggestionsBeforeAndWhileTypingAndAFailedQueryIsNull() = runBlocking {
        assertEquals(listOf("candles", "hand soap"), repository.loadZeroStateSuggestions()!!.items.map { it.name })
        assertEquals(listOf("citrus", "citrus candle"), repository.loadAutocompleteSuggestions("cit")!!.items.map { it.name })
        assertNull(repository.loadAutocompleteSuggestions("no such text"))
    }

    @Test
    fun aFailedSearchThrowsTheServersError() {
        // A server without the search's data answers it with errors: the list gets them as the search's failure.
        StandInServer.startAndPoint(Files.createTempDirectory("standin")).use {
            val failing = PlpRepository(ApiClient(GraphQlExecutor("https://api.retail.example/api/external/apollorouter/")))
            assertThrows(ApiError::class.java) { runBlocking { failing.loadFilteredProducts("candle", 0, emptyList(), null, false) } }
        }
    }
}
