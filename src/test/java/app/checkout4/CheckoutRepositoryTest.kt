package app.checkout4

import api.model.ApiError
import apiclient.ApiClient
import app.auth4.ClientSettings
import app.basket.model.CouponType
import app.basket.model.PaymentCardType
import app.basket.model.PaymentMethod
import app.basket.request.AddCreditCard
import app.basket.request.PaymentInstrumentCreditCard
import app.basket.request.UpdateShippingAddressRequest
import app.store.Left
import app.ui3.FileStorage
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
        Files.createDirectories(data.resolve("rest/coupons"))
        Files.writeString(data.resolve("rest/coupons/TENOFF.json"), """{"percentOff": 10, "type": "default", "calloutMessage": "10% off"}""")
        Files.createDirectories(data.resolve("rest/giftcards"))
        Files.writeString(data.resolve("rest/giftcards/6006.json"), """{"pin": "1234", "balance": 10}""")
        val method = """"shippingMethodDescription": "", "customShippingMethodID": "", "defaultHazmatShippingMethod": false,
            "hazmatItemsAllowed": true, "storePickupEnabled": false, "cutOffTimes": "", "tooltipContent": "",
            "tooltipDisplayName": "", "displayEstimatedDelivery": "", "shippingDates": """""
        Files.writeString(data.resolve("rest/shipping-methods.json"), """{"defaultShippingMethodId": "std",
            "applicableShippingMethods": [{"id": "std", "name": "Standard", "price": 5.99, $method},
            {"id": "express", "name": "Express", "price": 14.99, $method}]}""")
        Files.createDirectories(data.resolve("rest/shopper"))
        Files.writeString(data.resolve("rest/shopper/accounts.json"), """[{"customerId": "c-1", "email": "ann@example.com",
            "addresses": [{"addressId": "work", "city": "Dayton"}, {"addressId": "home", "city": "Columbus", "preferred": true}],
            "paymentInstruments": [{"paymentInstrumentId": "p1"}, {"paymentInstrumentId": "p2", "c_DefaultCard": true,
            "paymentCard": {"cardType": "Visa", "maskedNumber": "************1111", "expirationYear": 2030}}]}]""")
        BasketRoutes.register()
        server = StandInServer.startAndPoint(data)
        val session = object : ClientSettings {
            override fun getClientId() = "app"
            override fun getClientSecret() = ""
            override fun getRedirectUri() = ""
            override fun getScope() = ""
            override fun getCustomerId() = "guest1"
        }
        bag = CheckoutRepository(BasketService(ApiClient("https://api.example.com/"), session), FileStorage(Files.createTempDirectory("files").toFile()))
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
        assertEquals(listOf("lotion-8oz" to 2, "candle-3w" to 1), shown.basketItems.map { it.productId to it.quantity })
        assertEquals("55.95", shown.orderTotalExact)

        val address = UpdateShippingAddressRequest("1 Main St", "", "Columbus", "US", "Ann", "Lee", "5551234567",
            "43004", "OH", null, false, null)
        bag.updateShippingAddress(address, false, true, shown.basketId, shown.shipments.single().shipmentId)
        val card = AddCreditCard(PaymentInstrumentCreditCard("Visa", "tok1", "************1111", 12, 2030, "Ann Lee", null))
        bag.addPaymentInstrument(card, shown.basketId)

        val ready = bag.basket.value!!
        assertEquals("Columbus", ready.shipments.single().shippingAddress?.city)
        assertEquals("Columbus", ready.getBillingAddressDetails().city)
        assertEquals(ready.paymentInstruments.single().paymentInstrumentId, bag.selectedPaymentId.value)
        assertEquals("************1111", ready.getPaymentSummary().cardInfo)
    }

    @Test
    fun signedInCustomerProfileGivesSavedAddressesAndCards() = runBlocking {
        val customer = object : ClientSettings {
            override fun getClientId() = "app"
            override fun getClientSecret() = ""
            override fun getRedirectUri() = ""
            override fun getScope() = ""
            override fun getCustomerId() = "c-1"
        }
        val profile = (CheckoutRepository(BasketService(ApiClient("https://api.example.com/"), customer), FileStorage(Files.createTempDirectory("files").toFile()))
            .getCustomerProfile() as Right).value!!

        assertEquals("ann@example.com", profile.email)
        assertEquals("Columbus", profile.addresses.single { it.preferred }.city)
        val card = profile.paymentCards.single()
        assertEquals(true, card.defaultCard)
        assertEquals(PaymentCardType.VISA, card.paymentCardData.cardType)
        assertEquals(404, ((bag.getCustomerProfile() as Left).value as ApiError).statusCode)
    }

    @Test
    fun quantityZeroTakesTheLineOutAndRetotals() = runBlocking {
        bag.addItemToBasket("candle-3w", 2, null)
        bag.addItemToBasket("lotion-8oz", 1, null)
        val candle = bag.basket.value!!.basketItems.first { it.productId == "candle-3w" }

        bag.updateLineItem(0, "candle-3w", candle.itemId, null)

        val left = bag.basketUpdates.value!!
        assertEquals(listOf("lotion-8oz"), left.basketItems.map { it.productId })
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

    @Test
    fun couponTakesItsShareOffTheTotalAndComesOffAgain() = runBlocking {
        val id = bag.addItemToBasket("lotion-8oz", 2, null).let { (it as Right).value!!.basketId }

        assertEquals(400, ((bag.applyCoupon(id, "NOPE") as Left).value as ApiError).statusCode)
        val coupon = (bag.applyCoupon(id, "TENOFF") as Right).value!!.couponItems.single()

        assertEquals(CouponType.DEFAULT, coupon.type)
        assertEquals(-2.9f, bag.basket.value!!.orderPriceAdjustments.single().price)
        assertEquals("26.10", bag.basket.value!!.orderTotalExact)
        bag.removeCoupon(id, coupon.couponItemId)
        assertEquals(emptyList<Any>(), bag.basket.value!!.couponItems)
        assertEquals("29.00", bag.basket.value!!.orderTotalExact)
    }

    @Test
    fun shipmentTakesTheChosenShippingMethod() = runBlocking {
        val id = bag.addItemToBasket("lotion-8oz", 1, null).let { (it as Right).value!!.basketId }

        val methods = (bag.getShippingMethods(id, "me") as Right).value!!
        assertEquals(listOf("std", "express"), methods.shippingMethods!!.map { it!!.id })
        assertEquals("std", bag.selectedShippingMethodId())
        bag.updateShipment(id, "me", "express")

        assertEquals("express", bag.selectedShippingMethodId())
        assertEquals("29.49", bag.basket.value!!.orderTotalExact)
    }

    @Test
    fun giftCardPaysUpToItsBalanceWithTheRightPin() = runBlocking {
        bag.addItemToBasket("candle-3w", 1, null)

        assertEquals(404, ((bag.applyGiftCard("6006", "0000") as Left).value as ApiError).statusCode)
        val paid = (bag.applyGiftCard("6006", "1234") as Right).value!!.paymentInstruments.single()

        assertEquals(PaymentMethod.GIFT_CARD, paid.paymentMethodId)
        assertEquals(10.0, paid.amount, 0.0)
        bag.removeGiftCard(bag.basket.value!!.basketId, paid.paymentInstrumentId)
        assertEquals(emptyList<Any>(), bag.basket.value!!.paymentInstruments)
    }

    @Test
    fun anOrderIsPlacedForABasketWithAPaymentInstrument() = runBlocking {
        val id = bag.addItemToBasket("candle-3w", 2, null).let { (it as Right).value!!.basketId }
        bag.updateCustomerEmail(id, "ann@example.com")

        assertEquals(400, ((bag.placeOrder(id) as Left).value as OrderError).fault.statusCode)
        bag.addPaymentInstrument(AddCreditCard(PaymentInstrumentCreditCard("Visa", "t", "1111", 1, 2030, "Ann", null)), id)
        val order = (bag.placeOrder(id) as Right).value!!

        assertEquals(53.9f, order.orderTotal)
        assertEquals("ann@example.com", order.customerInfo.email)
        assertEquals(listOf("3-Wick Candle" to 2), order.productItems.map { it.itemName to it.quantity })
        assertEquals(404, ((bag.placeOrder(id) as Left).value as OrderError).fault.statusCode)
    }
}
