package app.cart2

import app.auth4.SlasAuthManager
import app.checkout4.CheckoutRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.BasketRoutes
import standin.ShopperLogin
import standin.StandInServer
import java.nio.file.Files

/** The basket merge as the container makes it: true when the basket service merges, false (reported) when it fails. */
@RunWith(RobolectricTestRunner::class)
class CartMergerTest {
    private val data = Files.createTempDirectory("standin").also { dir ->
        Files.createDirectories(dir.resolve("rest/products"))
        Files.writeString(dir.resolve("rest/products/lotion-8oz.json"), """{"price": 14.5, "name": "Body Lotion"}""")
    }
    private val server = StandInServer.startAndPoint(data).also { ShopperLogin.register(); BasketRoutes.register() }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun theGuestBasketIsMergedAndAFailedMergeIsFalse() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<SlasAuthManager>().ensureGuestSession()
        koin.get<CheckoutRepository>().addItemToBasket("lotion-8oz", 1, null)
        val merger = koin.get<CartMerger>()

        assertTrue(merger.mergeCart())
        server.close()
        assertFalse(merger.mergeCart())
    }
}
