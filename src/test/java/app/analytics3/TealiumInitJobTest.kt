package app.analytics3

import androidx.test.core.app.ApplicationProvider
import com.adobe.marketing.mobile.MobileCore
import com.dorsazo.bbw.BBWApplication
import com.tealium.core.Environment
import com.urbanairship.UAirship
import com.tealium.core.consent.ConsentPolicy
import logging.TealiumProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import provider.ProviderType

@RunWith(RobolectricTestRunner::class)
class TealiumInitJobTest {

    @Test
    fun anAppEventReachesTealiumOnceTheStartHasSetItUp() {
        val app = ApplicationProvider.getApplicationContext<BBWApplication>()
        val provider = app.analytics.providersByType[ProviderType.TEALIUM] as TealiumProvider
        val deadline = System.currentTimeMillis() + 10_000
        // The start hands the tracker over and then refreshes its data layer: wait for both.
        while ("signed_in" !in (provider.tealium?.tracker?.dataLayer?.all() ?: emptyMap()) &&
            System.currentTimeMillis() < deadline
        ) Thread.sleep(20)
        val tealium = provider.tealium
        assertNotNull("the start made no Tealium tracker", tealium)
        tealium!!

        app.analytics.trackEvent("Module Selected", mapOf("CTA_Button" to "Shop", "Destination_Link" to null))

        val event = tealium.tracker.tracked.last()
        assertEquals("Module Selected", event["tealium_event"])
        assertEquals("Shop", event["CTA_Button"])
        assertTrue("Destination_Link" !in event)
        assertEquals(false, event["signed_in"])
        // The push service's provider gets it too, as a custom event with the attributes that have a value.
        val custom = UAirship.shared().analytics.events.last()
        assertEquals("Module Selected" to mapOf("CTA_Button" to "Shop"), custom.eventName to custom.properties.map.mapValues { it.value.value })
        // The build is PROD; the tracker keeps the app's consent policy and is registered by name.
        assertEquals(Environment.PROD, tealium.tracker.config.environment)
        assertEquals(ConsentPolicy.CCPA, tealium.tracker.consentManager.policy)
        assertEquals(tealium, Qi.s_2.z["tealium_instance"])
        assertTrue(MobileCore.dispatchedEvents.any { it.name == "Edge Identity Request ECID" })
    }
}
