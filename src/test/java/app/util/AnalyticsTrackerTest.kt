package app.util

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth4.SlasAuthManager
import app.coroutine.BottomNavigation
import app.root.rootOnTheAccountTab
import app.root.storeEducationShown
import com.dorsazo.bbw.BBWApplication
import kotlinx.coroutines.runBlocking
import logging.TealiumProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import provider.ProviderType
import standin.StandInServer

/** A component's event, reported through [AnalyticsTracker], reaches the application's analytics (Tealium). */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {
    init {
        storeEducationShown()
    }

    private val server = StandInServer.startAndPoint(StandInServer.shippedData())

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun theAccountMenusSelectionReachesTheAppsAnalytics() {
        val provider = ApplicationProvider.getApplicationContext<BBWApplication>().analytics
            .providersByType[ProviderType.TEALIUM] as TealiumProvider
        val deadline = System.currentTimeMillis() + 30_000
        while (provider.tealium == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertNotNull("the start made no Tealium tracker", provider.tealium)
        runBlocking {
            GlobalContext.get().get<SlasAuthManager>().ensureGuestSession()
            GlobalContext.get().get<BottomNavigation>().refreshNavigation()
        }
        val (_, account) = rootOnTheAccountTab()

        val help = account.stateFlow.value.accountMenuItems.first { it.title == "Help" }
        account.onSubMenuItemSelected(help)
        shadowOf(Looper.getMainLooper()).idle()

        val event = provider.tealium!!.tracker.tracked.last { it["tealium_event"] == "My Account Menu Page Selected" }
        assertEquals("Help", event["Page_Name"])
        assertEquals("Help", event["CTA_Button"])
        assertEquals(help.link, event["Destination_Link"])
    }
}
