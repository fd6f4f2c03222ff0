package com.dorsazo.bbw

import android.os.Looper
import app.root.storeEducationShown
import app.shop.ShopChild
import app.snackbar.SnackBarStateData
import app.snackbar.SnackBarType
import app.strings.AppStrings
import com.arkivanov.decompose.router.stack.active
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.HomeModulesRoutes
import standin.QueueRoutes
import standin.StandInServer
import java.time.Duration

/**
 * The root as a returning visitor sees it from the launcher: the shop root's tab bar with the menu's tabs, where a tap
 * on a tab's label shows that tab; a page that the root opens over the tabs takes their place until it goes back; the
 * root's snack bar shows its message while it is shown.
 */
@RunWith(RobolectricTestRunner::class)
class RootDrawingTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { QueueRoutes.register(); HomeModulesRoutes.register() }

    init {
        // The push and location education were shown, else the start queues them in place of the tabs.
        storeEducationShown()
    }

    @After
    fun stop() = StartApp.stop(server)

    /** The launcher activity, once its root shows the tab bar (the waiting room asks its queue again as time goes on). */
    private fun start(): MainActivity = (StartApp.launch(null) as MainActivity).also { activity ->
        StartApp.settleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); "HOME" in StartApp.screenTexts(activity) }
    }

    @Test
    fun theLauncherShowsTheTabBarAndTheLandingTabAndATapOnATabsLabelShowsThatTab() {
        val activity = start()
        StartApp.settleUntil { StartApp.settle(1); "Welcome" in StartApp.screenTexts(activity) }
        assertTrue(StartApp.screenTexts(activity).toString(), "Welcome" in StartApp.screenTexts(activity))
        assertEquals(listOf("HOME", "SHOP", "WALLET", "ACCOUNT"), StartApp.screenTexts(activity).takeLast(4))

        StartApp.tap(activity, "WALLET")

        val shop = activity.viewModel.rootComponent.findShopComponent()!!
        assertTrue(shop.childStack.active.instance is ShopChild.Wallet)
        assertTrue(AppStrings.current.offersAndDeals() in StartApp.screenTexts(activity))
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
