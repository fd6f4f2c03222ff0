package app.checkout.network

import api.model.ApiError
import apiclient.ApiClient
import app.auth4.ClientSettings
import app.basket.request.AddCreditCard
import app.basket.request.PaymentInstrumentCreditCard
import app.basket.request.UpdateBillingAddressRequest
import app.store.Left
import app.store.Right
import basket.response.Basket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import standin.BasketRoutes
import standin.StandInServer
import java.nio.file.Files

/** The bag's basket: found or made on the basket service (the stand-in server), and what checkout sends to it. */
class CheckoutRepositoryTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        BasketRoutes.register()
        server = StandInServer.startAndPoint(Files.createTempDirectory("standin"))
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    private fun repository(customerId: String) = CheckoutRepository(
        ApiClient("https://api.example.com/"),
        object : ClientSettings {
            override fun getClientId() = "app"
            override fun getClientSecret() = ""
            override fun getRedirectUri() = ""
            override fun getScope() = ""
            override fun getCustomerId() = customerId
        },
    )

    private fun basketOf(result: Any?): Basket = ((result as Right<*>).value as api.model.ApiResponse<*>).body as Basket

    @Test
    fun basketIsMadeOnceThenReused() = runBlocking {
        val repository = repository("c1")
        val made = basketOf(repository.getOrCreateBasket("store7"))
        assertNotNull(made.basketId)
        val again = basketOf(repository.getOrCreateBasket("store7"))
        assertEquals(made.basketId, again.basketId)
        val billing = UpdateBillingAddressRequest("1 Main St", null, "Columbus", "US", "Ann", "Lee", "5551234567", "43004", "OH")
        val updated = basketOf(repository.updateBillingAddress(billing, made.basketId!!))
        assertEquals("Columbus", updated.billingAddress?.city)
    }

    @Test
    fun failedLookupMakesNoBasket() = runBlocking {
        val result = repository("").getOrCreateBasket("store7")
        assertEquals(404, ((result as Left).value as ApiError).statusCode)
        val baskets = repository("c1").getCustomerBaskets()
        assertTrue(basketsIn(baskets).isEmpty())
    }

    @Test
    fun cardIsAddedToTheBasket() = runBlocking {
        val repository = repository("c1")
        val made = basketOf(repository.getOrCreateBasket("store7"))
        val card = AddCreditCard(PaymentInstrumentCreditCard("Visa", "tok1", "************1111", 12, 2030, "Ann Lee", null))
        val paid = basketOf(repository.addPaymentInstrument(card, made.basketId!!))
        assertEquals("CREDIT_CARD", paid.paymentInstruments?.single()?.paymentMethodId)
    }

    private fun basketsIn(result: Any?) =
        (((result as Right<*>).value as api.model.ApiResponse<*>).body as basket.response.BasketsResponse).baskets.orEmpty()
}
