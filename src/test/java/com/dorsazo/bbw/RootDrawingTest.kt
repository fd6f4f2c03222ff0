package com.dorsazo.bbw

import app.root.storeEducationShown
import app.shop.ShopChild
import app.snackbar.SnackBarStateData
import app.snackbar.SnackBarType
import com.arkivanov.decompose.router.stack.active
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.QueueRoutes
import standin.StandInServer

/**
 * The root as a returning visitor sees it from the launcher: the shop root's tab bar with the menu's tabs, where a tap
 * on a tab's label shows that tab; a page that the root opens over the tabs takes their place until it goes back; the
 * root's snack bar shows its message while it is shown.
 */
@RunWith(RobolectricTestRunner::class)
class RootDrawingTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { QueueRoutes.register() }

    init {
        // The push and location education were shown, else the start queues them in place of the tabs.
        storeEducationShown()
    }

    @After
    fun stop() = StartApp.stop(server)

    /** The launcher activity, once its root shows the tab bar. */
    private fun start(): MainActivity = (StartApp.launch(null) as MainActivity)
        .also { activity -> StartApp.settleUntil { "HOME" in StartApp.screenTexts(activity) } }

    @Test
    fun theLauncherShowsTheTabBarAndATapOnATabsLabelShowsThatTab() {
        val activity = start()
        assertEquals(listOf("HOME", "SHOP", "WALLET", "ACCOUNT"), StartApp.screenTexts(activity).takeLast(4))

        StartApp.tap(activity, "WALLET")

        val shop = activity.viewModel.rootComponent.findShopComponent()!!
        assertTrue(shop.childStack.active.instance is ShopChild.Wallet)
    }

    @Test
    fun aPageOpenedOverTheTabsTakesTheirPlaceUntilItGoesBack() {
        val activity = start()
        val root = activity.viewModel.rootComponent

        root.openLink("/customer-care/privacy.html")
        StartApp.settle(1)
        assertFalse("HOME" in StartApp.screenTexts(activity))

        root.goBack()
        StartApp.settle(1)
        assertTrue("HOME" in StartApp.screenTexts(activity))
    }

    @Test
    fun theRootsSnackBarShowsItsMessageWhileItIsShown() {
        val activity = start()
        val root = activity.viewModel.rootComponent

        root.showSnackBar(SnackBarStateData(true, SnackBarType.ERROR, "The store could not be selected"))
        StartApp.settle(1)
        assertTrue("The store could not be selected" in StartApp.screenTexts(activity))

        root.showSnackBar(SnackBarStateData(false, SnackBarType.ERROR, "The store could not be selected"))
        StartApp.settle(1)
        assertFalse("The store could not be selected" in StartApp.screenTexts(activity))
    }
}
