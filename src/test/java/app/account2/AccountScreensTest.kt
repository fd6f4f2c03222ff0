package app.account2

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.root.ViewAction
import app.auth4.SlasAuthManager
import app.root.storeEducationShown
import app.store2.MemberLoyaltyStore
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
import org.robolectric.Shadows.shadowOf
import standin.PointsRoutes
import standin.QueueRoutes
import standin.ShopperLogin
import standin.StandInServer

/**
 * A member's account screens in the started app: signed in again with their password, the account details page shows
 * the member's details from the stand-in server, and its delete opens the privacy portal's web form; the points history
 * shows the member's entries and points total.
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())
        .also { QueueRoutes.register(); ShopperLogin.register(); PointsRoutes.register() }

    init {
        storeEducationShown()
    }

    @After
    fun stop() = StartApp.stop(server)

    /** The launcher activity, once its root shows the tab bar. */
    private fun start(): MainActivity = (StartApp.launch(null) as MainActivity)
        .also { activity -> StartApp.settleUntil { "HOME" in StartApp.screenTexts(activity) } }

    /** The started app of a member who signed in before. */
    private fun memberStarted(): MainActivity {
        runBlocking {
            GlobalContext.get().get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
            GlobalContext.get().get<MemberLoyaltyStore>().syncMember()
        }
        return start()
    }

    private fun View.webViews(): Sequence<WebView> = when (this) {
        is WebView -> sequenceOf(this)
        is ViewGroup -> (0 until childCount).asSequence().flatMap { getChildAt(it).webViews() }
        else -> emptySequence()
    }

    private fun MainActivity.shows(vararg texts: String) = StartApp.screenTexts(this).containsAll(texts.toList())

    @Test
    fun aMemberSignedInAgainSeesTheirDetailsAndTheirDeletionsForm() {
        val activity = memberStarted()
        activity.viewModel.rootComponent.reauthenticateToAccount("ann@example.com")
        StartApp.settle(1)

        StartApp.type(activity, "Password", "s3cret")
        StartApp.tap(activity, "Sign in")
        StartApp.settleUntil(10) { activity.shows("Account Details") }
        assertTrue(StartApp.screenTexts(activity).toString(), activity.shows("ann@example.com", "Ann", "Lee", "(555) 123-4567", "43215"))

        StartApp.tap(activity, "Delete My Account")
        StartApp.settle(1)
        assertTrue(activity.shows("Delete Account", "SIGN OUT"))
        val portal = (activity.viewModel.rootComponent.childStack.value.stack.active.instance as ViewAction).payload
        assertEquals(portal.privacyFormUrl, shadowOf(activity.window.decorView.webViews().single()).lastLoadedUrl)
    }

    @Test
    fun theMembersPointsHistoryShowsTheirEntries() {
        val activity = memberStarted()
        activity.viewModel.rootComponent.openPointsHistory("/account/points")
        StartApp.settleUntil(10) { StartApp.settle(1); activity.shows("Where are my points?") }
        StartApp.tap(activity, "Close button")
        StartApp.settleUntil(10) { StartApp.settle(1); activity.shows("+60 Points") }

        assertTrue(StartApp.screenTexts(activity).toString(), activity.shows("Points History", "Points total 340", "Purchase", "03/02/2026", "+60 Points"))
    }
}
