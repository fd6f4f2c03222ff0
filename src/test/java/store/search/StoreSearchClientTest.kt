package store.search

import app.store.Left
import app.store.Right
import app.store.model.Store
import app.store.model.StoreItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import standin.StoreRoutes

/**
 * The store search as the app's container makes it: the stores near a postal code or a location, nearest first,
 * read from the stand-in's store search; a postal code that the server can't place is an error with its status.
 */
@RunWith(RobolectricTestRunner::class)
class StoreSearchClientTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { StoreRoutes.register() }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Suppress("UNCHECKED_CAST")
    private fun stores(result: Any) = ((result as Right<*>).value as Store).storeItems as List<StoreItem>

    @Test
    fun storesNearAPostalCodeOrALocation() = runBlocking {
        val client = GlobalContext.get().get<StoreSearchClient>()

        val near = stores(client.searchByPostalCode("43215"))
        assertEquals(listOf("Downtown", "Dublin Mall"), near.map { it.storeName })
        assertEquals(listOf("0.69", "11.29"), near.map { it.distance })
        assertEquals(listOf(true, false), near.map { it.isStoreTypeWhiteBarn })
        assertEquals("", near[1].phone)

        assertEquals(listOf("Lakeside"), stores(client.searchByLocation(41.5, -81.7)).map { it.storeName })
        assertEquals("400", ((client.searchByPostalCode("00000") as Left).value as Error).message)
    }
}
