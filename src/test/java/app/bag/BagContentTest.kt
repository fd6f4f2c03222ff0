package app.bag

import app.checkout4.CheckoutRepository
import app.root.storeEducationShown
import app.strings.AppStrings
import com.dorsazo.bbw.MainActivity
import com.dorsazo.bbw.StartApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.BasketRoutes
import standin.QueueRoutes
import standin.ShopperLogin
import standin.StandInServer

/** The bag from the launcher, opened by the root's bag entry: the basket's lines and total from the basket service; an empty one says so. */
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
}
