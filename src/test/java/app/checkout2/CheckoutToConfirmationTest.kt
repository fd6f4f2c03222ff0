package app.checkout2

import app.auth4.SlasAuthManager
import app.checkout4.CheckoutRepository
import app.root.CheckoutRoot
import app.root.storeEducationShown
import app.store2.MemberLoyaltyStore
import app.strings.AppStrings
import com.dorsazo.bbw.MainActivity
import com.dorsazo.bbw.StartApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/**
 * The checkout from the launcher to the placed order's confirmation: the shipping address saved on the basket, a card
 * tokenized and saved as its payment, the order placed on the stand-in server; a field's mistake, the address check's
 * answers and a refused order show their messages.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutToConfirmationTest {
    init {
        storeEducationShown()
    }

    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { StartApp.registerRoutes() }

    @After
    fun stop() = StartApp.stop(server)

    private val strings = AppStrings.current
    private lateinit var activity: MainActivity

    private fun shows(text: String): Boolean {
        StartApp.settleUntil { StartApp.settle(1); text in StartApp.screenTexts(activity) }
        return text in StartApp.screenTexts(activity)
    }

    private fun tap(text: String) {
        assertTrue("$text in ${StartApp.screenTexts(activity)}", shows(text))
        StartApp.tap(activity, text)
    }

    private fun type(vararg fields: Pair<String, String>) = fields.forEach { (label, text) ->
        assertTrue(shows(label))
        StartApp.type(activity, label, text)
    }

    private fun launch() {
        activity = (StartApp.launch(null) as MainActivity).also { a -> StartApp.settleUntil { StartApp.settle(1); "HOME" in StartApp.screenTexts(a) } }
    }

    /** A guest's checkout of a bag with a line, opened by the root. */
    private fun checkout() {
        runBlocking { GlobalContext.get().get<CheckoutRepository>().addItemToBasket("lotion-8oz", 1, null) }
        launch()
        activity.viewModel.rootComponent.enqueue(CheckoutRoot())
        assertTrue(shows("Body Lotion"))
    }

    private fun typeTheAddress(city: String = "Columbus", zip: String = "43215") = type(strings.firstName() to "Cy",
        strings.lastName() to "Do", strings.phoneNumberLabel() to "6145551234", strings.streetAddressLabel() to "1 Main St",
        strings.city() to city, strings.stateLabel() to "OH", strings.zipLabel() to zip)

    private fun typeTheCard(number: String, cvv: String) = type(strings.cardNumberLabel() to number,
        strings.cardholderNameLabel() to "Cy Do", strings.expiryMonthLabel() to "12", strings.expiryYearLabel() to "2030",
        strings.securityCode() to cvv)

    @Test
    fun aMemberChecksOutAProductToTheOrdersConfirmation() {
        runBlocking {
            GlobalContext.get().get<SlasAuthManager>().ensureGuestSession()
            GlobalContext.get().get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
            GlobalContext.get().get<MemberLoyaltyStore>().syncMember()
        }
        launch()
        listOf("HOME", "Candle", "Add to bag", "Bag", "Checkout", strings.editShippingAddress()).forEach(::tap)
        typeTheAddress()
        tap(strings.saveAddress())
        assertTrue(shows("1 Main St, Columbus 43215"))
        assertTrue(shows(strings.shippingAndHandlingLabel() + " $5.99"))

        tap(strings.paymentLabel)
        typeTheCard("4111 1111 1111 1111", "123")
        tap(strings.addNewCard())
        assertTrue(shows("************1111"))

        tap(strings.placeOrder())
        assertTrue(shows(strings.orderNumber("00000001")))
        assertTrue(shows("ann@example.com"))
        assertEquals(1, server.kept("shopper-orders").asJsonArray.size())
        tap(strings.orders())
        assertTrue(StartApp.screenTexts(activity).toString(), StartApp.screenTexts(activity).any { it.startsWith("[web ") })
    }

    @Test
    fun theAddressFormShowsAFieldsMistakeAndWhatTheAddressCheckRefusesOrSuggests() {
        checkout()
        tap(strings.editShippingAddress())
        typeTheAddress(zip = "4321")
        tap(strings.saveAddress())
        assertTrue(shows("Invalid zip code"))

        typeTheAddress(zip = "99999")
        tap(strings.saveAddress())
        assertTrue(shows("We could not verify this address. Please check its zip code."))

        typeTheAddress(city = "Columbis")
        tap(strings.saveAddress())
        assertTrue(shows("1 Main St, Columbus, OH 43215"))
        tap(strings.useSuggestedAddress())
        assertTrue(shows("1 Main St, Columbus 43215"))
    }

    @Test
    fun aCardNumberThatIsNoCardsAndASecurityCodeTooShortShowTheirMessages() {
        checkout()
        tap(strings.paymentLabel)
        typeTheCard("4111 1111 1111 1112", "12")
        tap(strings.addNewCard())
        assertTrue(shows(strings.invalidCardNumberError()))
        assertTrue(shows(strings.invalidSecurityCode()))
    }

    @Test
    fun aShopperWhoPaysWithPayPalHasItShownAsThePayment() {
        checkout()
        tap(strings.paymentLabel)
        tap("PayPal")
        assertTrue(shows("PayPal"))
        assertTrue(shows(strings.placeOrder()))
    }

    @Test
    fun anOrderRefusedShowsWhyInWords() {
        checkout()
        tap(strings.placeOrder())
        assertTrue(shows("Please add a payment method to place your order."))
        assertTrue(StartApp.screenTexts(activity).none { it.startsWith("{") })
    }
}
