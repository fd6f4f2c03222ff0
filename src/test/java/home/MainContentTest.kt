package home

import app.root.storeEducationShown
import app.shop.ShopChild
import com.arkivanov.decompose.router.stack.active
import com.dorsazo.bbw.MainActivity
import com.dorsazo.bbw.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.QueueRoutes
import standin.StandInServer

/** The web shop tab from the launcher: a tap on its label shows its web view, on the shop's page. */
@RunWith(RobolectricTestRunner::class)
class MainContentTest {
    init {
        storeEducationShown()
    }

    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { QueueRoutes.register() }

    @After
    fun stop() = StartApp.stop(server)

    @Test
    fun theShopTabShowsItsWebViewOnTheShopsPage() {
        val activity = (StartApp.launch(null) as MainActivity).also { a -> StartApp.settleUntil { "SHOP" in StartApp.screenTexts(a) } }
        StartApp.tap(activity, "SHOP")
        StartApp.settle(1)

        val web = (activity.viewModel.rootComponent.findShopComponent()!!.childStack.active.instance as ShopChild.Web).component
        assertTrue(web.webView.isAttachedToWindow)
        assertEquals(web.baseUrl, shadowOf(web.webView).lastLoadedUrl)
    }
}
