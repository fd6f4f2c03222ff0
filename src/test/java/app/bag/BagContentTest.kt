package app.bag

import app.checkout4.CheckoutRepository
import app.root.storeEducationShown
import app.strings.AppStrings
import com.dorsazo.bbw.MainActivity
import com.dorsazo.bbw.StartApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.BasketRoutes
import standin.QueueRoutes
import standin.ShopperLogin
import standin.StandInServer

/**
 * The bag from the launcher, opened by the root's bag entry: the basket's lines and total from the basket service; an
 * empty one says so; a promo code applied changes the total until it is removed, and a refused one shows its message.
 */
@RunWith(RobolectricTestRunner::class)
class BagContentTest {
    init {
        storeEducationShown()
    }

    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { QueueRoutes.register(); BasketRoutes.register(); ShopperLogin.register() }

    @After
    fun stop() = StartApp.stop(server)

    private fun bag(): MainActivity = (StartApp.launch(null) as MainActivity).also { activity ->
        StartApp.settleUntil { StartApp.settle(1); "HOME" in StartApp.screenTexts(activity) }
        activity.viewModel.rootComponent.showCart()
    }

    @Test
    fun theBagShowsTheBasketsLinesAndTotal() {
        runBlocking { GlobalContext.get().get<CheckoutRepository>().addItemToBasket("lotion-8oz", 2, null) }
        val activity = bag()
        val shown = listOf("Body Lotion x2", AppStrings.current.totalLabel() + " 29.00")
        StartApp.settleUntil { StartApp.settle(1); StartApp.screenTexts(activity).containsAll(shown) }
        assertTrue(StartApp.screenTexts(activity).toString(), StartApp.screenTexts(activity).containsAll(shown))
    }

    @Test
    fun anEmptyBagSaysSo() {
        val activity = bag()
        val empty = AppStrings.current.emptyBagMessage()
        StartApp.settleUntil { StartApp.settle(1); empty in StartApp.screenTexts(activity) }
        assertTrue(StartApp.screenTexts(activity).toString(), empty in StartApp.screenTexts(activity))
    }

    private val strings = AppStrings.current

    private fun shows(activity: MainActivity, text: String): Boolean {
        StartApp.settleUntil { StartApp.settle(1); text in StartApp.screenTexts(activity) }
        return text in StartApp.screenTexts(activity)
    }

    /** The bag of two lotions with [code] typed into its promo code field and applied. */
    private fun applied(code: String): MainActivity {
        runBlocking { GlobalContext.get().get<CheckoutRepository>().addItemToBasket("lotion-8oz", 2, null) }
        val activity = bag()
        StartApp.settleUntil { StartApp.settle(1); strings.promoCodeLabel() in StartApp.screenTexts(activity) }
        StartApp.type(activity, strings.promoCodeLabel(), code)
        StartApp.tap(activity, strings.apply())
        return activity
    }

    @Test
    fun aPromoCodeAppliedInTheBagLowersTheTotalUntilItIsRemoved() {
        val activity = applied("SAVE10")
        assertTrue(shows(activity, "SAVE10  10% off your order"))
        assertTrue(shows(activity, strings.totalLabel() + " 26.10"))
        StartApp.tap(activity, strings.removeLabel())
        assertTrue(shows(activity, strings.totalLabel() + " 29.00"))
        assertFalse("SAVE10  10% off your order" in StartApp.screenTexts(activity))
    }

    @Test
    fun aPromoCodeTheServiceRefusesShowsItsMessage() {
        val activity = applied("NOPE")
        assertTrue(shows(activity, "The coupon code NOPE is not valid."))
        assertTrue(shows(activity, strings.totalLabel() + " 29.00"))
    }
}
