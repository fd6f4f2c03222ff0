package shop

import app.navigation.Destination
import app.root.storeEducationShown
import app.strings.AppStrings
import com.dorsazo.bbw.MainActivity
import com.dorsazo.bbw.StartApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BasketRoutes
import standin.QueueRoutes
import standin.ShopperLogin
import standin.StandInServer

/**
 * The native shop tab from the launcher, brought to the front by the root's link to it: its landing shows the content
 * service's categories and cards, and its bag button opens the bag.
 */
@RunWith(RobolectricTestRunner::class)
class NativeShopContentTest {
    init {
        storeEducationShown()
    }

    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { QueueRoutes.register(); ShopperLogin.register(); BasketRoutes.register() }

    @After
    fun stop() = StartApp.stop(server)

    private fun MainActivity.shows(texts: List<String>) = StartApp.screenTexts(this).containsAll(texts)

    @Test
    fun theLandingShowsTheContentServicesCategoriesAndCardsAndItsBagButtonOpensTheBag() {
        val activity = (StartApp.launch(null) as MainActivity).also { a -> StartApp.settleUntil { StartApp.settle(1); "HOME" in StartApp.screenTexts(a) } }
        activity.viewModel.rootComponent.openDestination(Destination.NativeCommerce(null), null)
        val landing = listOf("Candles", "New in", "3-Wick Candles", "Buy 3, Get 3 Free")
        StartApp.settleUntil { StartApp.settle(1); activity.shows(landing) }
        assertTrue(StartApp.screenTexts(activity).toString(), activity.shows(landing))

        StartApp.tap(activity, AppStrings.current.bag())
        val empty = listOf(AppStrings.current.emptyBagMessage())
        StartApp.settleUntil { StartApp.settle(1); activity.shows(empty) }
        assertTrue(StartApp.screenTexts(activity).toString(), activity.shows(empty))
    }
}
