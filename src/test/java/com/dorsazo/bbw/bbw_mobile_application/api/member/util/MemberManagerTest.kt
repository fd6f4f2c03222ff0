package com.dorsazo.bbw.bbw_mobile_application.api.member.util

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.dashboard.ui.DashboardActivity
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServer

/** The member service's error path: a malformed answer, with nothing cached, shows the Home tab's retry, which loads it again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class MemberManagerTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StartApp.olderAppServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StartApp.stop(server)
    }

    @Test
    fun aMalformedMemberShowsTheRetryWhichLoadsItAgain() {
        server.keep("navigation/v2/topnavigation", JsonParser.parseString("""{"data": [
            {"text": "Home", "type": "Home", "path": "home"}, {"text": "More", "type": "More", "path": "more"}]}"""))
        val prefs = ApplicationProvider.getApplicationContext<BBWApplication>().lbDataKit.sharedPreferences
        prefs.saveStringValue("USER_EMAIL", "ann@example.com")
        prefs.saveStringValue("USER_LOYALTY_ID", "L-1001")
        StartApp.splash()
        server.keep("bond/v1/members/L-1001", JsonPrimitive("service unavailable"))

        val dashboard = StartApp.launch(null, DashboardActivity::class.java.name)
        val retry = { dashboard.findViewById<View>(R.id.tapRetryContainer) }
        StartApp.settleUntil { retry()?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, retry().visibility)
        assertTrue(StartApp.screenTexts(dashboard).none { it.endsWith("points earned") })

        server.forget("bond/v1/members/L-1001")
        retry().performClick()
        StartApp.settleUntil { StartApp.screenTexts(dashboard).contains("340 points earned") }
        assertTrue(StartApp.screenTexts(dashboard).contains("340 points earned"))
        assertEquals(View.GONE, retry().visibility)
    }
}
