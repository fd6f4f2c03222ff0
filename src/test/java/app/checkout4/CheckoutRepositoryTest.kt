package app.checkout4

import api.model.ApiError
import apiclient.ApiClient
import app.auth4.ClientSettings
import app.basket.request.AddCreditCard
import app.basket.request.PaymentInstrumentCreditCard
import app.basket.request.UpdateShippingAddressRequest
import app.store.Left
import app.store.Right
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import standin.BasketRoutes
import standin.StandInServer
import java.nio.file.Files
import app.checkout.network.CheckoutRepository as BasketService

/** The bag: add to bag, the basket as the bag shows it, and the checkout steps, against the stand-in basket service. */
class CheckoutRepositoryTest {
    private lateinit var server: StandInServer
    private lateinit var bag: CheckoutRepository

    @Before
    fun start() {
        val data = Files.createTempDirectory("standin")
        Files.createDirectories(data.resolve("rest/products"))
        Files.writeString(data.resolve("rest/products/lotion-8oz.json"), """{"price": 14.5, "name": "Body Lotion"}""")
        Files.writeString(data.resolve("rest/products/candle-3w.json"), """{"price": 26.95, "name": "3-Wick Candle"}""")
        BasketRoutes.register()
        server = StandInServer.startAndPoint(data)
        val session = object : ClientSettings {
            override fun getClientId() = "app"
            override fun getClientSecret() = ""
            override fun getRedirectUri() = ""
            override fun getScope() = ""
            override fun getCustomerId() = "guest1"
        }
        bag = CheckoutRepository(BasketService(ApiClient("https://api.example.com/"), session))
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun addToBagThenCheckoutAddressAndPayment() = runBlocking {
        bag.loadBasket("lotion-8oz", null)
        bag.addItemToBasket("candle-3w", 1, "")
        bag.loadBasket("lotion-8oz", null)

        val shown = bag.basketFlow.value!!
        assertEquals(listOf("lotion-8oz" to 2f, "candle-3w" to 1f), shown.productItems!!.map { it!!.productId to it.quantity })
        assertEquals("55.95", shown.orderTotalExact)

        val address = UpdateShippingAddressRequest("1 Main St", "", "Columbus", "US", "Ann", "Lee", "5551234567",
            "43004", "OH", null, false, null)
        bag.updateShippingAddress(address, false, true, shown.basketId!!, shown.shipments!!.single()!!.shipmentId!!)
        val card = AddCreditCard(PaymentInstrumentCreditCard("Visa", "tok1", "************1111", 12, 2030, "Ann Lee", null))
        bag.addPaymentInstrument(card, shown.basketId!!)

        val ready = bag.basket.value!!
        assertEquals("Columbus", ready.shipments!!.single()!!.shippingAddress?.city)
        assertEquals("Columbus", ready.billingAddress?.city)
        assertEquals(ready.paymentInstruments!!.single()!!.paymentInstrumentId, bag.selectedPaymentId.value)
    }

    @Test
    fun quantityZeroTakesTheLineOutAndRetotals() = runBlocking {
        bag.addItemToBasket("candle-3w", 2, null)
        bag.addItemToBasket("lotion-8oz", 1, null)
        val candle = bag.basket.value!!.productItems!!.first { it!!.productId == "candle-3w" }!!

        bag.updateLineItem(0, "candle-3w", candle.itemId!!, null)

        val left = bag.basketUpdates.value!!
        assertEquals(listOf("lotion-8oz"), left.productItems!!.map { it!!.productId })
        assertEquals(14.5f, left.subTotal)
    }

    @Test
    fun unknownProductIsRefusedAndTheBagKeepsItsBasket() = runBlocking {
        bag.addItemToBasket("lotion-8oz", 1, null)
        val before = bag.basket.value

        val result = bag.loadBasket("no-such-product", null)

        assertEquals(404, ((result as Left).value as ApiError).statusCode)
        assertEquals(before, bag.basket.value)
        bag.clearBasket()
        assertNull(bag.basket.value)
        val again = bag.fetchBasket() as Right
        assertEquals(before!!.basketId, again.value!!.basketId)
    }
}
