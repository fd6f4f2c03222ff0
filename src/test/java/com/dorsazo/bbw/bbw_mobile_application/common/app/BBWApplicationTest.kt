package com.dorsazo.bbw.bbw_mobile_application.common.app

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class BBWApplicationTest {

    companion object {
        /** Before the application starts: its clients aim at this machine. */
        @BeforeClass
        @JvmStatic
        fun pointAtThisMachine() {
            standin.AndroidKeyStoreStandIn.install()
            System.setProperty("standin.url", "http://localhost:${java.net.ServerSocket(0).use { it.localPort }}/")
        }
    }

    @Test
    fun startsItsSessionAnalyticsAndServices() {
        val app = ApplicationProvider.getApplicationContext<BBWApplication>()
        assertSame(app, BBWApplication.getInstance())
        val sessionKey = app.getNetworkManager().sessionKey
        assertEquals(sessionKey, app.getAnalytics().sessionKey)
        app.getProductService()
        app.getInventoryService()
        app.getWishlistService()
        app.getRecommendationService()

        // Memory trimmed in the background drops the session; the next read makes a new one.
        app.onTrimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
        assertNotEquals(sessionKey, app.getNetworkManager().sessionKey)
    }
}
