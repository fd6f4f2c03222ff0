package app.account2

import app.root.rootOnTheAccountTab
import android.os.Looper
import android.provider.Settings
import androidx.compose.runtime.mutableStateOf
import app.ui4.AppSettingsOpener
import androidx.activity.ComponentActivity
import app.auth4.SlasAuthManager
import app.coroutine.BottomNavigation
import app.menu.NavigationTabType
import app.modal.SignOutAction
import app.navigation.DefaultNavigationDelegate
import app.navigation.destination.DestinationResolver
import app.root.AccountSettingsAction
import app.root.OrderAction
import app.root.RootComponent
import app.root.GuestSignInBottomSheet
import app.shop.ShopChild
import app.store2.MemberLoyaltyStore
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.active
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.PointsRoutes
import standin.ShopperLogin
import standin.StandInServer
import app.root.storeEducationShown
import com.dorsazo.bbw.StartApp

/**
 * The shop root's account tab for a signed-in member: once started, it holds the member's points and rewards from
 * the loyalty service and the account menu's member and shared items from the navigation service (stand-in data).
 */
@RunWith(RobolectricTestRunner::class)
class AccountLandingComponentTest {
    init {
        storeEducationShown()
    }

    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { ShopperLogin.register(); PointsRoutes.register() }

    // The shipped menu's items for a member and for a guest.
    private val membersMenu = listOf(
        "Account Details", "Points History", "Orders", "Addresses", "Payment Methods", "Love-It List", "Customer Care", "Store Locator",
    )
    private val guestsMenu = listOf("Help", "Customer Care", "Store Locator")

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun aMembersAccountTabHoldsTheirPointsAndMenu() {
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
            assertTrue(koin.get<MemberLoyaltyStore>().syncMember())
            koin.get<BottomNavigation>().refreshNavigation()
        }
        val (root, account) = rootOnTheAccountTab()

        val state = account.stateFlow.value
        assertEquals(340, state.points)
        assertEquals(60, state.pointsUntilNextReward)
        assertEquals(2, state.rewards)
        assertEquals(membersMenu, state.accountMenuItems.map { it.title })
    }

    /** A link to an item of the account menu brings the account tab forward, which opens that item's screen. */
    @Test
    fun aLinkToTheMembersPointsHistoryOpensItFromTheAccountTab() {
        server.keep("navigation/v2/topnavigation", JsonParser.parseString("""{"data": [
            {"text": "HOME", "type": "Home", "path": "/pages/home"},
            {"text": "ACCOUNT", "type": "MyAccount", "path": "/pages/account", "subMenu": [
                {"text": "Points", "type": "MyPointsHistory", "link": "/account/points", "path": "/pages/account/points",
                 "guestorloyalty": "loyalty"}]}]}"""))
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
            koin.get<BottomNavigation>().refreshNavigation()
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val root = RootComponent(DefaultNavigationDelegate(activity.get()).childContext(key = "Root"))
        activity.start().resume()

        root.openDestination(koin.get<DestinationResolver>().resolve("/pages/account", "/pages/account/points")!!, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(root.childStack.value.stack.active.instance is AccountSettingsAction)
        assertTrue(root.findShopComponent()!!.childStack.active.instance is ShopChild.Account)
    }

    /** A guest is offered the menu's guest and shared items, with no points. */
    @Test
    fun aGuestsAccountTabHoldsTheGuestMenu() {
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<SlasAuthManager>().ensureGuestSession()
            koin.get<BottomNavigation>().refreshNavigation()
        }
        val (root, account) = rootOnTheAccountTab()

        val state = account.stateFlow.value
        assertEquals(guestsMenu, state.accountMenuItems.map { it.title })
        assertEquals(0, state.points)
        assertEquals(false, state.isRewardsDataLoaded)
    }

    /** A guest's web item of the account menu ("Help") opens the web page screen on the item's link. */
    @Test
    fun aGuestsWebItemOpensTheWebPage() {
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<SlasAuthManager>().ensureGuestSession()
            koin.get<BottomNavigation>().refreshNavigation()
        }
        val (root, account) = rootOnTheAccountTab()

        account.onSubMenuItemSelected(account.stateFlow.value.accountMenuItems.first { it.title == "Help" })
        shadowOf(Looper.getMainLooper()).idle()

        val web = (root.childStack.value.stack.active.instance as OrderAction).payload
        assertEquals("https://www.shop.example/help", web.state.value.url)
    }
    private lateinit var root: RootComponent
    private lateinit var host: ComponentActivity

    private fun membersAccountTab(): AccountLandingComponent {
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
            assertTrue(koin.get<MemberLoyaltyStore>().syncMember())
            koin.get<BottomNavigation>().refreshNavigation()
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
        host = activity.get()
        root = RootComponent(DefaultNavigationDelegate(activity.get()).childContext(key = "Root"))
        val shop = root.findShopComponent()!!
        shop.selectTab(NavigationTabType.ACCOUNT, false)
        activity.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        return (shop.childStack.active.instance as ShopChild.Account).component as AccountLandingComponent
    }

    /**
     * The tab's sign-out opens the sign-out modal; confirmed, the member is signed out (the session a guest's, the
     * member's email kept as the last loyalty id) and the tab offers the guest's menu, whose Sign In opens the guest sign-in sheet.
     */
    @Test
    fun aMemberSignsOutFromTheAccountTab() {
        val account = membersAccountTab()
        AccountAction(account, 1).invoke()
        assertTrue(account.signOutModalChild.isVisible.value)

        SignOutAction(account.signOutModalChild, 0).invoke()
        val auth = GlobalContext.get().get<SlasAuthManager>()
        StartApp.settleUntil { account.stateFlow.value.accountMenuItems.map { it.title } == guestsMenu }

        assertFalse(auth.isAuthenticated())
        assertFalse(account.signOutModalChild.isVisible.value)
        assertEquals("ann@example.com", GlobalContext.get().get<MemberLoyaltyStore>().lastLoyaltyId)
        assertEquals(guestsMenu, account.stateFlow.value.accountMenuItems.map { it.title })
        assertEquals(0, account.stateFlow.value.points)
        assertFalse(account.stateFlow.value.isRewardsDataLoaded)

        // The guest's Sign In on the tab: the guest sign-in sheet.
        AccountAction(account, 1).invoke()
        assertEquals(GuestSignInBottomSheet(""), root.childStack.value.stack.active.configuration)
    }

    /** Cancelled, the sign-out modal closes and the member stays signed in. */
    @Test
    fun aCancelledSignOutKeepsTheMemberSignedIn() {
        val account = membersAccountTab()
        AccountAction(account, 1).invoke()
        SignOutAction(account.signOutModalChild, 1).invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(account.signOutModalChild.isVisible.value)
        assertTrue(GlobalContext.get().get<SlasAuthManager>().isAuthenticated())
        assertEquals(membersMenu, account.stateFlow.value.accountMenuItems.map { it.title })
    }

    /**
     * The menu's App Settings asks the screen to open the app's page of the system settings; the screen's effect
     * (AppSettingsOpener) opens it once and clears the request.
     */
    @Test
    fun appSettingsOpensTheAppsSystemSettingsOnce() {
        server.keep("navigation/v2/topnavigation", JsonParser.parseString("""{"data": [
            {"text": "HOME", "type": "Home", "path": "/pages/home"},
            {"text": "ACCOUNT", "type": "MyAccount", "path": "/pages/account", "subMenu": [
                {"text": "App Settings", "type": "AppSettings", "link": "", "path": "/pages/account/settings",
                 "guestorloyalty": "both"}]}]}"""))
        val account = membersAccountTab()
        account.onSubMenuItemSelected(account.stateFlow.value.accountMenuItems.first { it.title == "App Settings" })
        runBlocking { AppSettingsOpener(account, host, mutableStateOf<Any>(account.stateFlow.value))() }

        val started = shadowOf(host).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        assertEquals("package:" + host.packageName, started.dataString)
        assertFalse(account.stateFlow.value.shouldLaunchSettings)
        runBlocking { AppSettingsOpener(account, host, mutableStateOf<Any>(account.stateFlow.value))() }
        assertEquals(null, shadowOf(host).nextStartedActivity)
    }
}
