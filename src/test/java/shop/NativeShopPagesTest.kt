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
import java.nio.file.Files

/**
 * The native shop's pages from its landing, as a member reaches it from the launcher (their home's product, then back):
 * a category's page with its content, a product list with the stand-in's products, a product's page, a failed list's retry.
 */
@RunWith(RobolectricTestRunner::class)
class NativeShopPagesTest {
    init {
        storeEducationShown()
    }

    private val data = Files.createTempDirectory("standin").also { StandInServer.shippedData().toFile().copyRecursively(it.toFile()) }
    private val server = StandInServer.startAndPoint(data)
        .also { QueueRoutes.register(); ShopperLogin.register(); BasketRoutes.register(); CouponRoutes.register(); PointsRoutes.register() }

    @After
    fun stop() {
        StartApp.stop(server)
        data.toFile().deleteRecursively()
    }

    private fun MainActivity.shows(vararg texts: String) = StartApp.screenTexts(this).containsAll(texts.toList())

    private fun MainActivity.waitFor(vararg texts: String) {
        StartApp.settleUntil { StartApp.settle(1); shows(*texts) }
        assertTrue(StartApp.screenTexts(this).toString(), shows(*texts))
    }

    /** Ann signed in as a loyalty member; her home's product opened on the native shop, then closed: the shop's landing. */
    private fun landing(): MainActivity {
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<SlasAuthManager>().ensureGuestSession()
            koin.get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
            koin.get<MemberLoyaltyStore>().syncMember()
        }
        val activity = (StartApp.launch(null) as MainActivity).also { a -> StartApp.settleUntil { StartApp.settle(1); "HOME" in StartApp.screenTexts(a) } }
        StartApp.tap(activity, "HOME")
        activity.waitFor("Candle")
        StartApp.tap(activity, "Candle")
        activity.waitFor("Close")
        StartApp.tap(activity, "Close")
        activity.waitFor("Categories", "Candles", "3-Wick Candles")
        return activity
    }

    @Test
    fun aCategoryOpensWithItsContentAndItsEntryOpensItsList() {
        val activity = landing()
        StartApp.tap(activity, "Candles")
        activity.waitFor("Shop candles", "3-Wick Candles", "Single Wick", "Featured", "Fall Candles", "Top offers", "Gift Sets")

        StartApp.tap(activity, "3-Wick Candles")
        activity.waitFor("Frosted Apple", "Three-wick candle")
    }

    @Test
    fun aProductListShowsTheStandInsProductsAndOneOpensItsPage() {
        val activity = landing()
        StartApp.tap(activity, "3-Wick Candles")
        activity.waitFor("Frosted Apple", " $12.95", "Three-wick candle", " $26.50")

        StartApp.tap(activity, "Frosted Apple")
        activity.waitFor("Frosted Apple & Pear", "A crisp apple scent.")
    }

    @Test
    fun aListThatFailedToLoadSaysSoAndLoadsOnRetry() {
        val search = data.resolve("graphql/PlpSearch.json")
        val kept = Files.readAllBytes(search)
        Files.delete(search)
        val activity = landing()
        StartApp.tap(activity, "3-Wick Candles")
        activity.waitFor(AppStrings.current.loadPageErrorMessage(), AppStrings.current.retry())

        Files.write(search, kept)
        StartApp.tap(activity, AppStrings.current.retry())
        activity.waitFor("Frosted Apple", "Three-wick candle")
    }
}
