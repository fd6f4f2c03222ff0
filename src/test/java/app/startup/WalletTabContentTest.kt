package app.startup

import app.auth4.SlasAuthManager
import app.root.GiftCardAction
import app.root.storeEducationShown
import app.strings.AppStrings
import com.dorsazo.bbw.MainActivity
import com.dorsazo.bbw.StartApp
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.CouponRoutes
import standin.HomeModulesRoutes
import standin.PointsRoutes
import standin.QueueRoutes
import standin.ShopperLogin
import standin.StandInServer

/** The wallet tab as a signed-in member sees it from the launcher: their rewards, offers and deals, each opening its page. */
@RunWith(RobolectricTestRunner::class)
class WalletTabContentTest {
    init {
        storeEducationShown()
    }

    private val server = StandInServer.startAndPoint(StandInServer.shippedData())
        .also { QueueRoutes.register(); ShopperLogin.register(); CouponRoutes.register(); HomeModulesRoutes.register(); PointsRoutes.register() }

    @After
    fun stop() = StartApp.stop(server)

    /** [email] signed in as a loyalty member, then the launcher started and the wallet's tab tapped. */
    private fun walletOf(email: String, password: String): MainActivity {
        runBlocking { GlobalContext.get().get<SlasAuthManager>().transferGuestBasket(email, password, isLoyaltyLogin = true) }
        val activity = (StartApp.launch(null) as MainActivity).also { a -> StartApp.settleUntil { "WALLET" in StartApp.screenTexts(a) } }
        StartApp.tap(activity, "WALLET")
        return activity
    }

    @Test
    fun aMemberSeesTheirRewardsAndOffersAndARewardOpensItsPage() {
        val activity = walletOf("ann@example.com", "s3cret")
        StartApp.settleUntil { StartApp.settle(1); "$20 Reward" in StartApp.screenTexts(activity) }
        assertTrue(StartApp.screenTexts(activity).toString(), StartApp.screenTexts(activity).containsAll(listOf("You have 340 points!", "$10 Reward", "$20 Reward")))

        StartApp.tap(activity, "Offers")
        StartApp.settle(1)
        assertTrue(StartApp.screenTexts(activity).toString(), StartApp.screenTexts(activity).containsAll(listOf("Free shipping", "2 for 1 candles")))

        StartApp.tap(activity, "Rewards")
        StartApp.settle(1)
        StartApp.tap(activity, "$20 Reward")
        val details = (activity.viewModel.rootComponent.childStack.value.stack.active.instance as GiftCardAction).payload
        assertEquals(1, details.rewardCount)
    }

    @Test
    fun aMemberWithoutRewardsIsToldSo() {
        val activity = walletOf("bo@example.com", "b0-pass")
        val none = AppStrings.current.noRewardsAvailable()
        StartApp.settleUntil { StartApp.settle(1); none in StartApp.screenTexts(activity) }
        assertTrue(StartApp.screenTexts(activity).toString(), none in StartApp.screenTexts(activity))
    }

    @Test
    fun aWalletThatFailedToLoadLoadsAgainOnRetry() {
        StandInServer.route("api/external/couponcrafter") { answering, _, _, _ -> answering.status(503); JsonObject() }
        val activity = walletOf("ann@example.com", "s3cret")
        StartApp.settleUntil { StartApp.settle(1); "Try again" in StartApp.screenTexts(activity) }

        CouponRoutes.register()
        StartApp.tap(activity, "Try again")
        StartApp.settleUntil { StartApp.settle(1); "$10 Reward" in StartApp.screenTexts(activity) }
        assertTrue(StartApp.screenTexts(activity).toString(), "$10 Reward" in StartApp.screenTexts(activity))
    }
}
