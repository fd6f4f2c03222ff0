package shop

import app.auth4.SlasAuthManager
import app.root.storeEducationShown
import app.store2.MemberLoyaltyStore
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
import standin.CouponRoutes
import standin.PointsRoutes
import standin.QueueRoutes
import standin.ShopperLogin
import standin.StandInServer

/**
 * The native shop's search from the launcher, as a signed-in member reaches the shop's landing (their home's product,
 * then back): the landing's search opens the search page, its suggestions follow what is typed, and a submitted query
 * shows the products that the search server answers.
 */
@RunWith(RobolectricTestRunner::class)
class NativeShopSearchTest {
    init {
        storeEducationShown()
    }

    private val server = StandInServer.startAndPoint(StandInServer.shippedData())
        .also { QueueRoutes.register(); ShopperLogin.register(); BasketRoutes.register(); CouponRoutes.register(); PointsRoutes.register() }

    @After
    fun stop() = StartApp.stop(server)

    private fun MainActivity.showsSoon(vararg texts: String): Boolean {
        StartApp.settleUntil { StartApp.settle(1); StartApp.screenTexts(this).containsAll(texts.toList()) }
        return StartApp.screenTexts(this).containsAll(texts.toList())
    }

    @Test
    fun aSearchFromTheLandingShowsItsSuggestionsAndItsResults() {
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<SlasAuthManager>().ensureGuestSession()
            koin.get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
            koin.get<MemberLoyaltyStore>().syncMember()
        }
        val activity = StartApp.launch(null) as MainActivity
        val strings = AppStrings.current
        assertTrue(activity.showsSoon("HOME"))
        StartApp.tap(activity, "HOME")
        assertTrue(activity.showsSoon("Candle"))
        StartApp.tap(activity, "Candle")
        assertTrue(activity.showsSoon(strings.closeLabel()))
        StartApp.tap(activity, strings.closeLabel())
        // The landing shows its search while the site's settings leave search on.
        assertTrue(StartApp.screenTexts(activity).toString(), activity.showsSoon("Candles", strings.searchLabel()))

        StartApp.tap(activity, strings.searchLabel())
        assertTrue(StartApp.screenTexts(activity).toString(), activity.showsSoon("candles", "hand soap"))
        StartApp.type(activity, strings.searchHint(), "cit")
        assertTrue(StartApp.screenTexts(activity).toString(), activity.showsSoon("citrus", "citrus candle"))

        StartApp.type(activity, strings.searchHint(), "candle")
        StartApp.tap(activity, strings.searchLabel())
        assertTrue(StartApp.screenTexts(activity).toString(), activity.showsSoon("candle", "Frosted Apple", " $12.95", " $8.95"))
    }
}
