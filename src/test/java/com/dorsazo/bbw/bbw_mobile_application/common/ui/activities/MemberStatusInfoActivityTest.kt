package com.dorsazo.bbw.bbw_mobile_application.common.ui.activities

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.account.ui.LoginActivity
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityBenefitscreenBinding
import com.dorsazo.bbw.bbw_mobile_application.feature.splash.ui.BenefitsShowcaseActivity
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
import standin.BondRoutes
import standin.MemberSearchRoutes
import standin.MessagingRoutes
import standin.StandInServer

/** The member status screen as a first launch reaches it: a member enrolled in a store creates a password; the old program's and a frozen member. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class MemberStatusInfoActivityTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StartApp.olderAppServer()
            BondRoutes.register(); MemberSearchRoutes.register(); MessagingRoutes.register()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StartApp.stop(server)
    }

    /** The screen that [from] starts, once the server has answered, started with its intent. */
    private fun next(from: Activity): Pair<Activity, Intent> {
        var intent: Intent? = null
        StartApp.settleUntil { shadowOf(from).nextStartedActivity.also { intent = it } != null }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { StartApp.settle(1) } to intent!!
    }

    /** The status screen that the first launch's benefits showcase opens for bo@example.com, whose member record is [member]. */
    private fun statusScreen(member: String): Activity {
        server.keep("v1/members/L-1002", JsonParser.parseString(member))
        val (benefits, _) = next(StartApp.splash())
        val form = DataBindingUtil.findBinding<ActivityBenefitscreenBinding>(benefits.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        form.inputEmail.editTextView.setText("bo@example.com")
        form.btnNext.performClick()
        return next(benefits).first
    }

    @Test
    fun aStoreEnrolledMemberCreatesAPasswordByEmail() {
        // the member's search opens the status screen, which asks for a password
        val status = statusScreen("""{"loyaltyId": "L-1002", "userType": "POSPending", "loyaltyStatus": "Active"}""")
        assertTrue(status is MemberStatusInfoActivity)
        StartApp.settleUntil { status.getString(R.string.create_a_password) in StartApp.screenTexts(status) }
        assertTrue(StartApp.screenTexts(status).toString(), status.getString(R.string.create_a_password) in StartApp.screenTexts(status))

        // its button has the marketing cloud email the reset link, and the login screen waits for the new password
        status.findViewById<android.view.View>(R.id.form_button).performClick()
        val (login, asked) = next(status)
        assertTrue(login is LoginActivity)
        assertEquals(1007, asked.getIntExtra("EXTRA_STATE", 0))
        assertTrue(status.isFinishing)
        val sends = server.kept("messaging/v1/messageDefinitionSends/key:/send").asJsonArray
        assertEquals("bo@example.com", sends.single().asJsonObject["To"].asJsonObject["Address"].asString)
    }

    @Test
    fun aMemberOfTheOldProgramUpdatesThePasswordOnTheLoginScreen() {
        val legacy = statusScreen("""{"loyaltyId": "L-1002", "userType": "Legacy", "loyaltyStatus": "Active"}""")
        StartApp.settleUntil { legacy.getString(R.string.update_your_password) in StartApp.screenTexts(legacy) }
        legacy.findViewById<android.view.View>(R.id.form_button).performClick()
        val (login, asked) = next(legacy)
        assertTrue(login is LoginActivity)
        assertEquals(1006, asked.getIntExtra("EXTRA_STATE", 0))
        assertTrue(asked.getBooleanExtra("EXTRA_SHOULD_FIRE_FORGOT_PASSWORD", false))
    }

    @Test
    fun aFrozenMemberIsToldAndGoesBack() {
        val frozen = statusScreen("""{"loyaltyId": "L-1002", "userType": "Loyalty", "loyaltyStatus": "Frozen"}""")
        StartApp.settleUntil { frozen.getString(R.string.text_heading_account_frozen) in StartApp.screenTexts(frozen) }
        frozen.findViewById<android.view.View>(R.id.form_button).performClick()
        assertEquals(BenefitsShowcaseActivity::class.java.name, shadowOf(frozen).nextStartedActivity.component?.className)
        assertTrue(frozen.isFinishing)
    }

    @Test
    fun aMemberInTheGracePeriodCallsCustomerCare() {
        val grace = statusScreen("""{"loyaltyId": "L-1002", "userType": "Loyalty", "loyaltyStatus": "CancelledGrace",
            "statusChangeDate": "2026-12-01T00:00:00Z", "remainingGracePeriod": 172800}""")
        StartApp.settleUntil { grace.getString(R.string.text_heading_cancelled_grace) in StartApp.screenTexts(grace) }
        assertTrue(StartApp.screenTexts(grace).toString(), StartApp.screenTexts(grace).any { it.startsWith("Your membership was cancelled on") && "2026" in it })
        grace.findViewById<android.view.View>(R.id.form_button).performClick()
        // the dialer, offered through the system's chooser
        val dial = shadowOf(grace).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertTrue(dial.data.toString(), dial.data.toString().startsWith("tel:"))
    }
}
