package app.store

import app.session3.AuthSessionStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import shop.DeliveryOptionsScreen
import standin.StandInServer
import standin.StoreRoutes

/**
 * The shopper's store choice through the store repository that the root takes from the app's container: the chosen
 * store, as the commerce API's store search finds it by id (the stand-in's shipped stores), becomes the session's
 * store selection; an id that the search doesn't find leaves it as it was.
 */
@RunWith(RobolectricTestRunner::class)
class StoreSelectionRepositoryTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { StoreRoutes.register() }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun theChosenStoreBecomesTheSelection() = runBlocking {
        val stores = GlobalContext.get().get<StoreRepository>()
        val session = GlobalContext.get().get<AuthSessionStore>()

        stores.selectStore(DeliveryOptionsScreen.OTHERS, "S-0102")
        assertEquals(UserSelectedStoreDetail("S-0102", "Dublin Mall", "43017"), session.userStoreSelection)

        stores.selectStore(DeliveryOptionsScreen.QUICK_ADD, "S-9999")
        assertEquals("S-0102", session.userStoreSelection?.storeId)
    }
}
