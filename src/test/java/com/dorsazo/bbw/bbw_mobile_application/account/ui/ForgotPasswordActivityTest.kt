package com.dorsazo.bbw.bbw_mobile_application.account.ui

import android.app.Activity
import android.view.View
import com.alvenia.libs.formui.edittext.LBAFormEditText
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import com.dorsazo.bbw.bbw_mobile_application.common.ui.activities.MessageActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer

/** The older app's password reset: the screen of RouterUtil's key sends the reset request and shows that it was sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class ForgotPasswordActivityTest {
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

    /** The screen as RouterUtil opens it for its key. */
    private fun resetScreen(): Activity {
        val from = StartApp.launch(null, Activity::class.java.name)
        RouterUtil.startActivity(from, "ACTIVITY_FORGOT_PASSWORD", null, 1)
        return Robolectric.buildActivity(ForgotPasswordActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    @Test
    fun theResetRequestReachesTheServerAndTheScreenShowsItWasSent() {
        val screen = resetScreen()

        screen.findViewById<LBAFormEditText>(R.id.email_field).setEditTextValue("ann@example.com")
        StartApp.settle(1)
        screen.findViewById<View>(R.id.send_link).performClick()
        StartApp.settleUntil { screen.isFinishing }

        assertEquals("ann@example.com", server.kept("customers/password_reset").asJsonObject["identification"].asString)
        val message = shadowOf(screen).nextStartedActivity
        assertEquals(MessageActivity::class.java.name, message.component?.className)
        assertEquals(screen.getString(R.string.heading_text_sent), message.getStringExtra("EXTRA_ERROR_INFO_HEADER"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theSendButtonIsOffUntilAnEmailIsTyped() {
        val screen = resetScreen()

        assertFalse(screen.findViewById<View>(R.id.send_link).isEnabled)
    }

    @Test
    fun aMissingOrMalformedEmailIsMarkedAndCannotBeSent() {
        val screen = resetScreen()
        val email = screen.findViewById<LBAFormEditText>(R.id.email_field)
        val send = screen.findViewById<View>(R.id.send_link)

        for (wrong in listOf("ann@", "")) {
            email.setEditTextValue(wrong)
            StartApp.settle(1)
            assertTrue(email.isErrorShowing)
            assertFalse(send.isEnabled)
        }
        email.setEditTextValue("ann@example.com")
        StartApp.settle(1)
        assertFalse(email.isErrorShowing)
        assertTrue(send.isEnabled)
    }
}
