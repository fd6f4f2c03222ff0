package app.constructor

import androidx.test.core.app.ApplicationProvider
import com.dorsazo.bbw.BBWApplication
import logging.TealiumProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import provider.ProviderType

/**
 * The bot defence that the application starts reports its challenges to the app's analytics (through the app's
 * event bus): a blocked request as a "Pop Up" with its block id, a solved challenge as "Resolved".
 */
@RunWith(RobolectricTestRunner::class)
class PerimeterXChallengeTest {

    @Test
    fun challengesReachTheAnalytics() {
        val app = ApplicationProvider.getApplicationContext<BBWApplication>()
        val provider = app.analytics.providersByType[ProviderType.TEALIUM] as TealiumProvider
        val deadline = System.currentTimeMillis() + 30_000
        while (provider.tealium == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertNotNull("the start made no Tealium tracker", provider.tealium)
        val tracked = provider.tealium!!.tracker.tracked
        // The bot-defence SDK calls its delegate, the manager that the application started.
        val manager = GlobalContext.get().get<PerimeterXManager>()

        manager.perimeterxRequestBlockedHandler("block-7", "app-id")
        val blocked = tracked.last { it["tealium_event"] == "Perimeter X" }
        assertEquals("Pop Up", blocked["Challenge"])
        assertEquals("Press & Hold", blocked["CTA_Button"])
        assertEquals("block-7", blocked["Destination_Link"])

        manager.perimeterxChallengeSolvedHandler("app-id")
        val solved = tracked.last { it["tealium_event"] == "Perimeter X" }
        assertEquals("Resolved", solved["Challenge"])
        assertTrue("Destination_Link" !in solved)
    }
}
