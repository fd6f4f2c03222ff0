package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui

import androidx.test.core.app.ApplicationProvider
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.dashboard.ui.DashboardActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.AndroidKeyStoreStandIn
import standin.StandInServer

/** The Home tab: the member's points and rewards summary, read from the member service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class HomeFragmentTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            AndroidKeyStoreStandIn.install()
            server = StandInServer.startAndPoint(StandInServer.shippedData())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.close()
            System.clearProperty(StandInServer.URL_PROPERTY)
        }
    }

    @Test
    fun showsTheMembersPointsTowardsTheNextReward() {
        val prefs = ApplicationProvider.getApplicationContext<BBWApplication>().lbDataKit.sharedPreferences
        prefs.saveStringValue("USER_EMAIL", "ann@example.com")
        prefs.saveStringValue("USER_LOYALTY_ID", "L-1001")
        StartApp.splash()

        val dashboard = StartApp.launch(null, DashboardActivity::class.java.name)
        StartApp.settleUntil { StartApp.screenTexts(dashboard).contains("400") }

        // the rewards tracker and the card: 340 of 400 points, 60 to go
        val texts = StartApp.screenTexts(dashboard)
        assertTrue(texts.toString(), texts.containsAll(listOf("340 points earned", "400", "60 points until your next reward")))
    }
}
