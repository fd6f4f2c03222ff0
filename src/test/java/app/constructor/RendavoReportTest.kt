package app.constructor

import app.checkout4.CheckoutRepository
import app.pelrinix.RendavoPurchaseLineItem
import app.ratings2.SocialProofRepository
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.BasketRoutes
import standin.RendavoRoutes
import standin.ShopperLogin
import standin.StandInServer

/**
 * The recommendation tracker as the app's container makes it, talking to the personalization engine (the stand-in
 * server) through the SDK's report task: a product page's detail view, a basket's lines and a placed order's purchase
 * are reported with the tracker's client id, and the engine's social proof of a page's products reaches the ratings repository.
 */
@RunWith(RobolectricTestRunner::class)
class RendavoReportTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun aDetailViewReachesTheEngine() = runBlocking {
        val tracker = GlobalContext.get().get<RendavoEventTracker>()

        tracker.sendDetailViewEvent("p1", "uid-1")

        val report = server.kept("rendavo/report").asJsonObject
        assertEquals(tracker.getClientId(), report["clientId"].asString)
        val product = report["events"].asJsonArray[0].asJsonObject["products"].asJsonArray[0].asJsonObject
        assertEquals("p1", product["product"].asString)
        assertEquals("uid-1", product["productIdProvider"].asString)
    }

    /** A detail view of a product without its id provider reports nothing, and the app goes on. */
    @Test
    fun aDetailViewWithoutItsProviderReportsNothing() = runBlocking {
        val tracker = GlobalContext.get().get<RendavoEventTracker>()

        tracker.sendDetailViewEvent("p1", null)

        assertEquals(emptyList<Any>(), tracker.reportSesstion.events())
    }

    @Test
    fun aPlacedOrdersPurchaseReachesTheEngine() = runBlocking {
        // As the checkout reports a placed order.
        GlobalContext.get().get<RendavoEventTracker>().firePurchaseEvent(arrayOf(RendavoPurchaseLineItem(2, "lotion-8oz", "12.5")), "ORD-1")

        val purchase = server.kept("rendavo/report").asJsonObject["events"].asJsonArray[0].asJsonObject
        assertEquals("ORD-1", purchase["orderId"].asString)
        assertEquals("lotion-8oz", purchase["lineItems"].asJsonArray[0].asJsonObject["sku"].asString)
    }

    @Test
    fun aBasketsLinesReachTheEngineAsAnAddToCart() = runBlocking {
        BasketRoutes.register()
        ShopperLogin.register()
        val store = GlobalContext.get().get<CheckoutRepository>()
        store.addItemToBasket("lotion-8oz", 2, null)

        GlobalContext.get().get<RendavoEventTracker>().trackAddToCart(store.basket.value!!.basketItems, "cust-1")

        val cartLine = server.kept("rendavo/report").asJsonObject["events"].asJsonArray[0].asJsonObject["cartLines"].asJsonArray[0].asJsonObject
        assertEquals("lotion-8oz", cartLine["productId"].asString)
        assertEquals(2, cartLine["quantity"].asInt)
        assertEquals("cust-1", cartLine["customerId"].asString)
    }

    @Test
    fun theEnginesSocialProofReachesAPagesProducts() = runBlocking {
        RendavoRoutes.register()
        server.keep("rendavo/socialproof", JsonParser.parseString(
            """[{"proofType": "purchase", "message": "{{count}} bought today", "counts": {"p1": 3, "p9": 5}}]"""))

        val messages = GlobalContext.get().get<SocialProofRepository>().fetchSocialProof("url", "Category", arrayOf("p1", "p2"))

        assertEquals(mapOf("p1" to "3 bought today"), messages)
    }
}
