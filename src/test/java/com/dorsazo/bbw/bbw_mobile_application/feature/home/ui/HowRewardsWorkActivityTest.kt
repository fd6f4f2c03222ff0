package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui

import android.app.Activity
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.ui.activities.MemberStatusInfoActivity
import com.dorsazo.bbw.bbw_mobile_application.dashboard.ui.DashboardActivity
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer

/** The rewards screens that the Home tab's tracker opens: how rewards work, why a balance is negative, a member's status. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class HowRewardsWorkActivityTest {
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

    /** The Home tab of the member [loyaltyId], as the start shows it. */
    private fun home(loyaltyId: String): Activity {
        val app = ApplicationProvider.getApplicationContext<BBWApplication>()
        app.sessionManager.resetData()
        val prefs = app.lbDataKit.sharedPreferences
        prefs.saveStringValue("USER_EMAIL", "member@shop.example")
        prefs.saveStringValue("USER_LOYALTY_ID", loyaltyId)
        StartApp.splash()
        // until the tracker shows the member, or the member's status signs them out
        return StartApp.launch(null, DashboardActivity::class.java.name).also { home ->
            StartApp.settleUntil { home.findViewById<View>(R.id.howRewardsWork)?.visibility == View.VISIBLE || app.sessionManager.loyaltyId.isEmpty() }
        }
    }

    /** Clicks the tracker's rewards link and starts the screen it asks for. */
    private fun openRewardsLink(home: Activity): Activity {
        home.findViewById<View>(R.id.howRewardsWork).performClick()
        val intent = shadowOf(home).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            .also { StartApp.settle(2) }
    }

    @Test
    fun theTrackersLinkExplainsHowRewardsWork() {
        val screen = openRewardsLink(home("L-1001"))
        assertEquals(HowRewardsWorkActivity::class.java, screen.javaClass)
        // the good-to-know section of the app config (the shipped data)
        assertTrue(StartApp.screenTexts(screen).containsAll(listOf("Points expire", "Points expire a year after they are earned.")))
    }

    @Test
    fun aNegativeBalanceOrAStatusThatEndsTheSessionOpensItsOwnScreen() {
        server.keep("bond/v1/members/L-1003", JsonParser.parseString(
            """{"loyaltyId": "L-1003", "loyaltyStatus": "Active", "pointsBalance": -20, "pointsToNextReward": 120}"""))
        val why = openRewardsLink(home("L-1003"))
        assertEquals(WhyBalanceNegativeActivity::class.java, why.javaClass)
        assertTrue(StartApp.screenTexts(why).contains("A return took back points you had already spent on a reward."))
        // its own link leads on to how rewards work
        why.findViewById<View>(R.id.howRewardsWork).performClick()
        assertEquals(HowRewardsWorkActivity::class.java.name, shadowOf(why).nextStartedActivity.component?.className)

        // a status other than Active or Inactive signs the member out and tells why
        server.keep("bond/v1/members/L-1002", JsonParser.parseString(
            """{"loyaltyId": "L-1002", "loyaltyStatus": "CancelledGrace", "statusChangeDate": "2026-12-01T00:00:00Z", "remainingGracePeriod": 172800}"""))
        home("L-1002")
        val app = shadowOf(ApplicationProvider.getApplicationContext<BBWApplication>())
        val started = generateSequence { app.nextStartedActivity }.first { it.component?.className == MemberStatusInfoActivity::class.java.name }
        assertEquals("CancelledGrace", started.getStringExtra("MEMBER_STATUS"))
        val status = Robolectric.buildActivity(MemberStatusInfoActivity::class.java, started).setup().get()
        // the heading waits for the app config's phone number, read from disk on a background thread
        val heading = status.getString(R.string.text_heading_cancelled_grace)
        StartApp.settleUntil { StartApp.screenTexts(status).contains(heading) }
        assertTrue(StartApp.screenTexts(status).contains(heading))
        assertEquals("", ApplicationProvider.getApplicationContext<BBWApplication>().sessionManager.loyaltyId)
    }
}
