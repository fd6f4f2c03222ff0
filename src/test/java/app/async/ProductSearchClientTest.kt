package app.async

import app.auth.TokenClient
import app.config.data.ScentScriptionConfigData
import app.flow4.NetworkAdapter
import app.model.ModelHolder
import app.product2.FoundProduct
import app.product2.ProductLookupFailed
import app.product2.ProductNotFound
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import standin.StandInServer
import standin.WishlistRoutes

/** A scanned code looked up through the product search, as the application makes it, against the stand-in server. */
class ProductSearchClientTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { WishlistRoutes.register() }
    private val client = ProductSearchClient(
        ModelHolder(ScentScriptionConfigData(NetworkAdapter(TokenClient("https://api.store.example", { emptyMap() }, { false }, {})))),
    )

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun aScannedCodeFindsItsProductAndAnUnknownOneNone() = runBlocking {
        assertEquals(FoundProduct("026613"), client.searchProducts("026613"))
        assertEquals(ProductNotFound, client.searchProducts("999999"))
        server.close()
        assertEquals(ProductLookupFailed, client.searchProducts("026613"))
    }
}
