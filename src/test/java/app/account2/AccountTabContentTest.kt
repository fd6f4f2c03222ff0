package app.account2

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
import standin.PointsRoutes
import standin.QueueRoutes
import standin.ShopperLogin
import standin.StandInServer

/** The account tab as a signed-in member sees it from the launcher: their points and member menu; its sign-out, confirmed, leaves the guest's menu. */
@RunWith(RobolectricTestRunner::class)
class AccountTabContentTest {
    init {
        storeEducationShown()
    }

    private val server = StandInServer.startAndPoint(StandInServer.shippedData())
        .also { QueueRoutes.register(); ShopperLogin.register(); PointsRoutes.register() }

    @After
    fun stop() = StartApp.stop(server)

    private fun MainActivity.shows(vararg texts: String) = StartApp.screenTexts(this).containsAll(texts.toList())

    @Test
    fun aMemberSeesTheirPointsAndMenuAndSignsOut() {
        runBlocking {
            GlobalContext.get().get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
            GlobalContext.get().get<MemberLoyaltyStore>().syncMember()
        }
        val activity = (StartApp.launch(null) as MainActivity).also { a -> StartApp.settleUntil { StartApp.settle(1); "ACCOUNT" in StartApp.screenTexts(a) } }
        StartApp.tap(activity, "ACCOUNT")
        StartApp.settleUntil { StartApp.settle(1); activity.shows("You have 340 points!") }
        assertTrue(StartApp.screenTexts(activity).toString(), activity.shows("You have 340 points!", "Orders", "Store Locator"))

        val signOut = AppStrings.current.signOut()
        StartApp.tap(activity, signOut)
        StartApp.settle(1)
        assertTrue(activity.shows(AppStrings.current.signOutConfirmation()))
        StartApp.tap(activity, signOut)
        StartApp.settleUntil { StartApp.settle(1); activity.shows("Help") }
        assertTrue(StartApp.screenTexts(activity).toString(), activity.shows("Help", AppStrings.current.signIn()))
    }
}
