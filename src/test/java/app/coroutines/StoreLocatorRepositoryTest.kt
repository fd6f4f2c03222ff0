package app.coroutines

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import standin.StandInServer
import storelocator.StoreLocatorInfo

/**
 * The store locator as the app's container makes it: the stores around a location that hold a product, read by
 * the store query's own adapters from the stand-in server and its shipped data; a failed search gives no list.
 */
@RunWith(RobolectricTestRunner::class)
class StoreLocatorRepositoryTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun storesNearALocationThatHoldTheProduct() = runBlocking {
        val stores = GlobalContext.get().get<StoreLocatorRepository>()

        val near = stores.searchByGeolocation(39.96, -83.0, "P-2001")!!.map { it as StoreLocatorInfo }
        assertEquals(listOf("S-0101", "S-0102"), near.map { it.id })
        assertEquals(listOf(true, false), near.map { it.productAvailabilityStatus })
        assertEquals("", near[1].phone)
        assertEquals(12.5, near[1].distance, 0.0)

        // The server answers no store list for this zip code: the failure is reported and no list given.
        assertNull(stores.searchByZipcode("99999", "P-2001"))
        assertTrue(ShadowLog.getLogsForTag("BBWApplication").any { it.msg == "Failed to load store locator zipcode search content" })
    }
}
