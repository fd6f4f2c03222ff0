package app.root

import app.account2.AccountLandingComponent
import app.session3.AuthSessionStore
import app.shop.ShopChild
import app.store.UserSelectedStoreDetail
import com.arkivanov.decompose.router.stack.active
import com.dorsazo.bbw.MainActivity
import com.dorsazo.bbw.StartApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.QueueRoutes
import standin.StandInServer

/**
 * The root's web pages, scan screen and testing menu as a user sees them from the launcher: a menu item's web page
 * and an account page on the site show their addresses (the stand-in's menu links) and go back; the scan screen's
 * cancel closes it; the testing menu shows the saved store and opens the components catalog, whose rows open their demos.
 */
@RunWith(RobolectricTestRunner::class)
class WebScanAndTestingMenuScreensTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { QueueRoutes.register() }

    init {
        storeEducationShown()
    }

    @After
    fun stop() = StartApp.stop(server)

    private fun start(): MainActivity = (StartApp.launch(null) as MainActivity)
        .also { activity -> StartApp.settleUntil { "HOME" in StartApp.screenTexts(activity) } }

    private fun MainActivity.shows(text: String) = text in StartApp.screenTexts(this)

    @Test
    fun theAccountMenusHelpItemShowsItsWebPageUntilItsBack() {
        val activity = start()
        StartApp.tap(activity, "ACCOUNT")
        val shop = activity.viewModel.rootComponent.findShopComponent()!!
        val account = (shop.childStack.active.instance as ShopChild.Account).component as AccountLandingComponent
        StartApp.settleUntil { account.stateFlow.value.accountMenuItems.isNotEmpty() }

        account.onSubMenuItemSelected(account.stateFlow.value.accountMenuItems.first { it.title == "Help" })
        StartApp.settle(1)

        assertTrue(activity.shows("Help") && activity.shows("https://www.shop.example/help"))
        StartApp.tap(activity, "Back Button")
        StartApp.settle(1)
        assertTrue(activity.shows("ACCOUNT") && !activity.shows("https://www.shop.example/help"))
    }

    @Test
    fun theOrdersPageShowsItsAddressOnTheSiteUntilItsBack() {
        val activity = start()

        activity.viewModel.rootComponent.openOrders()
        StartApp.settle(1)

        assertTrue(activity.shows("https://www.shop.example/my-account/orders"))
        StartApp.tap(activity, "Back Button")
        StartApp.settle(1)
        assertTrue(activity.shows("HOME"))
    }

    @Test
    fun theScanScreensCancelClosesIt() {
        val activity = start()

        activity.viewModel.rootComponent.navigateTo(FullAssetCard)
        StartApp.settle(1)
        assertTrue(activity.shows("Scan a barcode"))

        StartApp.tap(activity, "Cancel")
        StartApp.settle(1)
        assertTrue(activity.shows("HOME") && !activity.shows("Scan a barcode"))
    }

    /** The launcher activity with the testing menu opened over the tabs (the root's resumeQueue, as a screen asks it). */
    private fun openTheTestingMenu(): MainActivity = start().also { activity ->
        activity.viewModel.rootComponent.resumeQueue()
        StartApp.settleUntil { activity.shows("Debug Menu") }
    }

    @Test
    fun theTestingMenuShowsTheSavedStoreAndOpensTheComponentsCatalog() {
        GlobalContext.get().get<AuthSessionStore>().saveUserStoreSelection(UserSelectedStoreDetail("1234", "Easton", "43219"))
        val activity = openTheTestingMenu()
        assertTrue(activity.shows("Store: 1234"))

        StartApp.tap(activity, "Components Catalog")
        StartApp.settle(1)

        assertTrue(activity.shows("UI / Design Demos"))
    }

    @Test
    fun theCatalogsRowOpensItsDemoAndItsBackGoesBackToTheList() {
        val activity = openTheTestingMenu()
        StartApp.tap(activity, "Components Catalog")
        StartApp.settle(1)

        StartApp.tap(activity, "Font Demo")
        StartApp.settle(1)
        assertTrue(activity.shows("FontDemo") && !activity.shows("UI / Design Demos"))

        StartApp.tap(activity, "Back Button")
        StartApp.settle(1)
        assertTrue(activity.shows("Font Demo"))
    }
}
