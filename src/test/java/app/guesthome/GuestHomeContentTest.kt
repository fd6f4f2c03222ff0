package app.guesthome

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
import standin.HomeModulesRoutes
import standin.QueueRoutes
import standin.StandInServer
import java.nio.file.Files

/** The guest home tab as a guest sees it from the launcher: the content service's modules, each opening its link. */
@RunWith(RobolectricTestRunner::class)
class GuestHomeContentTest {
    init {
        storeEducationShown()
    }

    private val data = Files.createTempDirectory("standin").also { StandInServer.shippedData().toFile().copyRecursively(it.toFile()) }
    private val server = StandInServer.startAndPoint(data).also { QueueRoutes.register(); HomeModulesRoutes.register() }

    @After
    fun stop() {
        StartApp.stop(server)
        data.toFile().deleteRecursively()
    }

    private fun start(): MainActivity = (StartApp.launch(null) as MainActivity)
        .also { activity -> StartApp.settleUntil { StartApp.settle(1); "HOME" in StartApp.screenTexts(activity) } }

    @Test
    fun aGuestSeesTheHomesModulesAndACallToActionOpensItsPage() {
        val activity = start()
        StartApp.tap(activity, "HOME")
        StartApp.settleUntil { StartApp.settle(1); "Shop now" in StartApp.screenTexts(activity) }
        assertTrue(StartApp.screenTexts(activity).toString(), StartApp.screenTexts(activity).containsAll(listOf("Welcome", "Learn more", "Shop now")))

        // The welcome module's call to action is a shop tab link: the web shop tab opens on its page.
        StartApp.tap(activity, "Shop now")
        val web = (activity.viewModel.rootComponent.findShopComponent()!!.childStack.active.instance as ShopChild.Web).component
        assertEquals(web.baseUrl.trimEnd('/') + "/new-arrivals", shadowOf(web.webView).lastLoadedUrl)
    }

    @Test
    fun aGuestsHomeThatFailedToLoadLoadsAgainOnRetry() {
        val modules = data.resolve("rest/modules/v3/topnav/home.json")
        val kept = Files.readAllBytes(modules)
        Files.delete(modules)
        val activity = start()
        StartApp.settleUntil { StartApp.settle(1); "Try again" in StartApp.screenTexts(activity) }

        Files.write(modules, kept)
        StartApp.tap(activity, "Try again")
        StartApp.settleUntil { StartApp.settle(1); "Shop now" in StartApp.screenTexts(activity) }
        assertTrue(StartApp.screenTexts(activity).toString(), "Shop now" in StartApp.screenTexts(activity))
    }
}
