package app.home.state

import app.auth4.SlasAuthManager
import app.root.storeEducationShown
import app.shop.ShopChild
import app.store2.MemberLoyaltyStore
import com.arkivanov.decompose.router.stack.active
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
import shop.PdpDestination
import shop.ShopRootComponent
import standin.BasketRoutes
import standin.CouponRoutes
import standin.PointsRoutes
import standin.QueueRoutes
import standin.ShopperLogin
import standin.StandInServer
import java.nio.file.Files

/** The member's home tab as a signed-in member sees it from the launcher: the home's content, their points and rewards. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenContentTest {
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

    /** Ann signed in as a loyalty member, then the launcher started on the tab bar. */
    private fun start(): MainActivity {
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<SlasAuthManager>().ensureGuestSession()
            koin.get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
            koin.get<MemberLoyaltyStore>().syncMember()
        }
        return (StartApp.launch(null) as MainActivity).also { activity -> StartApp.settleUntil { StartApp.settle(1); "HOME" in StartApp.screenTexts(activity) } }
    }

    @Test
    fun aMemberSeesTheirHomesContentAndAProductOpensItsPage() {
        val activity = start()
        StartApp.tap(activity, "HOME")
        StartApp.settleUntil { StartApp.settle(1); StartApp.screenTexts(activity).containsAll(listOf("Candle", "$10 Reward")) }
        assertTrue(StartApp.screenTexts(activity).containsAll(listOf("Welcome", "You have 340 points!", "$10 Reward", "Top picks", "Candle")))

        StartApp.tap(activity, "Candle")
        val shop = activity.viewModel.rootComponent.findShopComponent()!!
        val nativeShop = (shop.childStack.active.instance as ShopChild.NativeCommerce).component as ShopRootComponent
        assertEquals(PdpDestination("candle-1", null, null), nativeShop.childStack.value.active.configuration)
    }

    @Test
    fun aMembersHomeThatFailedToLoadSaysSoAndLoadsAgainOnRetry() {
        val content = data.resolve("graphql/HomeContent.json")
        val kept = Files.readAllBytes(content)
        Files.delete(content)
        val activity = start()
        StartApp.settleUntil { StartApp.settle(1); "Try again" in StartApp.screenTexts(activity) }
        // The failure shows on the home and, once, in the root's snack bar.
        assertEquals(2, StartApp.screenTexts(activity).count { it == "Something went wrong" })

        Files.write(content, kept)
        StartApp.tap(activity, "Try again")
        StartApp.settleUntil { StartApp.settle(1); "Welcome" in StartApp.screenTexts(activity) }
        assertTrue("Welcome" in StartApp.screenTexts(activity))
    }
}
