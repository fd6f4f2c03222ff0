package app.guesthome

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.content.model.ContentModule
import app.content.model.ImageTextModule
import com.dorsazo.bbw.BBWApplication
import logging.TealiumProvider
import provider.ProviderType
import app.navigation.DefaultNavigationDelegate
import app.root.RootComponent
import app.shop.ShopChild
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.active
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.HomeModulesRoutes
import standin.StandInServer
import app.root.storeEducationShown
import com.dorsazo.bbw.StartApp
import java.nio.file.Files

/** The shop root's home tab for a guest: once started, it loads the guest's modules (guest and both) from the content service. */
@RunWith(RobolectricTestRunner::class)
class GuestHomeComponentTest {
    init {
        storeEducationShown()
    }

    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { HomeModulesRoutes.register() }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun aGuestsHomeLoadsTheGuestModules() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val root = RootComponent(DefaultNavigationDelegate(activity.get()).childContext(key = "Root"))
        val home = (root.findShopComponent()!!.childStack.active.instance as ShopChild.Home).component
        activity.start().resume()
        var waited = 0
        while (home.contentState.value !is GuestModeState && waited++ < 250) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val modules = (home.contentState.value as GuestModeState).homeModules
        assertEquals(listOf("welcome0", "spotlight1"), modules.map(ContentModule::id))
    }

    /** A guest's home whose modules the content service doesn't have, and none kept from an earlier load, fails its load. */
    @Test
    fun aGuestsHomeWithoutModulesFromTheServiceFailsItsLoad() {
        val data = Files.createTempDirectory("standin")
        StandInServer.shippedData().toFile().copyRecursively(data.toFile())
        Files.delete(data.resolve("rest/modules/v3/topnav/home.json"))
        val withoutModules = StandInServer.startAndPoint(data)
        try {
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
            val root = RootComponent(DefaultNavigationDelegate(activity.get()).childContext(key = "Root"))
            val home = (root.findShopComponent()!!.childStack.active.instance as ShopChild.Home).component
            activity.start().resume()
            StartApp.settleUntil { home.contentState.value.let { it is GuestModeFailed || it is GuestModeState } }
            assertTrue(home.contentState.value is GuestModeFailed)
        } finally {
            withoutModules.close()
            data.toFile().deleteRecursively()
        }
    }

    /** A guest taps a module's call to action: the tap is reported with the module's place and links, and the link opens. */
    @Test
    fun aGuestsModuleTapIsReportedAndItsLinkOpens() {
        val provider = ApplicationProvider.getApplicationContext<BBWApplication>().analytics
            .providersByType[ProviderType.TEALIUM] as TealiumProvider
        StartApp.settleUntil { provider.tealium != null }
        assertNotNull("the start made no Tealium tracker", provider.tealium)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val root = RootComponent(DefaultNavigationDelegate(activity.get()).childContext(key = "Root"))
        val home = (root.findShopComponent()!!.childStack.active.instance as ShopChild.Home).component as GuestHomeComponent
        activity.start().resume()
        StartApp.settleUntil { home.contentState.value is GuestModeState }
        val welcome = (home.contentState.value as GuestModeState).homeModules[0] as ImageTextModule

        home.onModuleSelected(welcome.cta!!.link, welcome)
        shadowOf(Looper.getMainLooper()).idle()

        val event = provider.tealium!!.tracker.tracked.last { it["tealium_event"] == "Module Selected" }
        assertEquals(
            listOf("welcome", "Image+Text 1", "1", "2", "CTA 1", "Native", "app://rewards"),
            listOf("Module_Name", "Module_Type", "Module_Position", "Total_Modules_Displayed", "Module_CTA_Selected",
                "Module_CTA_Link_Type", "Module_CTA_Destination").map { event[it].toString() },
        )
        // Its call to action is a shop tab link: the web shop tab opens on its page.
        val web = (root.findShopComponent()!!.childStack.active.instance as ShopChild.Web).component
        assertEquals(web.baseUrl.trimEnd('/') + "/new-arrivals", shadowOf(web.webView).lastLoadedUrl)
    }

    /** The guest home is active (its modules' videos play) while its activity is resumed, and inactive once paused. */
    @Test
    fun theGuestHomeIsActiveOnlyWhileResumed() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val root = RootComponent(DefaultNavigationDelegate(activity.get()).childContext(key = "Root"))
        val home = (root.findShopComponent()!!.childStack.active.instance as ShopChild.Home).component as GuestHomeComponent
        activity.start().resume()
        assertTrue(home.loading.value.isActive)
        activity.pause()
        assertFalse(home.loading.value.isActive)
    }
}
