package com.dorsazo.bbw.bbw_mobile_application.account.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.test.core.app.ApplicationProvider
import com.alvenia.libs.formui.edittext.LBAFormEditText
import com.dorsazo.bbw.R
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import com.dorsazo.bbw.bbw_mobile_application.feature.onboarding.ui.PushNotificationPromptActivity
import com.dorsazo.bbw.bbw_mobile_application.feature.splash.ui.BenefitsShowcaseActivity
import com.google.gson.JsonPrimitive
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
import org.robolectric.shadows.ShadowAlertDialog
import standin.BondRoutes
import standin.StandInServer

/** Create account: the form that the login screen opens enrols the new member at the loyalty service and signs them in, or holds back and shows what is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class CreateAccountActivityTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StartApp.olderAppServer()
            BondRoutes.register()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StartApp.stop(server)

        /** The create-account form as the login screen's "create account" opens it. */
        fun openForm(): Activity {
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            RouterUtil.startActivity(from, "ACTIVITY_CREATE_ACCOUNT", Bundle().apply { putInt("EXTRA_ACTION_FOR", 0) }, 1)
            return Robolectric.buildActivity(CreateAccountActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        }

        /** Fills the form's fields (id to value), ticks the terms by the word that a screen reader reads on the box, and submits. */
        fun submit(form: Activity, vararg fields: Pair<Int, String>) {
            fields.forEach { (id, value) -> form.findViewById<LBAFormEditText>(id).setEditTextValue(value) }
            if (!form.findViewById<CheckBox>(R.id.cbTerms).isChecked) StartApp.tap(form, form.getString(R.string.terms_conditions_toggle_header))
            form.findViewById<View>(R.id.btnNext).performClick()
        }

        fun field(form: Activity, id: Int): LBAFormEditText = form.findViewById(id)

        private val valid = arrayOf(R.id.edtEmail to "new.member@candles.test", R.id.edtPassword to "Candle2024",
            R.id.edtFirstName to "Ada", R.id.edtLastName to "Wick", R.id.edtPhoneNumber to "6145550123", R.id.edtZip to "43215")
    }

    @Test
    fun aNewMemberIsEnrolledSignedInAndSentOnToTheNotificationPrompt() {
        val form = openForm()
        submit(form, *valid)
        StartApp.settleUntil { form.isFinishing }

        val session = ApplicationProvider.getApplicationContext<BBWApplication>().sessionManager
        val member = server.kept("bond/v1/members/${session.loyaltyId}").asJsonObject
        assertEquals("new.member@candles.test", member["email"].asString)
        assertEquals("43215", member["zipCode"].asString)
        assertEquals("new.member@candles.test", session.email)
        assertTrue(session.getToken("MEMBER_ACCESS_TOKEN")!!.startsWith("Bearer "))
        StartApp.settleUntil { session.isUserAuthenticated }
        assertTrue(session.isUserAuthenticated)
        assertEquals(PushNotificationPromptActivity::class.java.name, shadowOf(form).nextStartedActivity.component?.className)
        assertTrue(form.isFinishing)
    }

    @Test
    fun theFormHoldsBackWhatItMayNotSendAndShowsTheServersRefusal() {
        val form = openForm() as CreateAccountActivity
        form.findViewById<View>(R.id.btnNext).performClick()
        assertEquals(form.getString(R.string.terms_conditions_disagree_msg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        form.dismissAlertDialog()

        submit(form, R.id.edtEmail to "ada@candles", R.id.edtPassword to "candle 24", R.id.edtFirstName to " ",
            R.id.edtLastName to "Wick", R.id.edtPhoneNumber to "555012", R.id.edtZip to "432")
        StartApp.settle(1)
        listOf(R.id.edtEmail, R.id.edtPassword, R.id.edtFirstName, R.id.edtPhoneNumber, R.id.edtZip).forEach { assertTrue(field(form, it).isErrorShowing) }
        assertFalse(field(form, R.id.edtLastName).isErrorShowing)
        assertTrue(form.getString(R.string.generic_high_level_error) in StartApp.screenTexts(form))

        server.keep("bond/emails/taken@candles.test", JsonPrimitive("1"))
        submit(form, *valid, R.id.edtEmail to "taken@candles.test")
        StartApp.settleUntil { field(form, R.id.edtEmail).isErrorShowing }
        assertTrue(field(form, R.id.edtEmail).isErrorShowing)
        assertFalse(form.isFinishing)
    }

    @Test
    fun aZipOutsideTheProgramLeadsToTheNotifyMeFormWhichSubscribesTheEmail() {
        val form = openForm()
        submit(form, *valid, R.id.edtEmail to "far.away@candles.test", R.id.edtZip to "96799")
        StartApp.settleUntil { shadowOf(form).peekNextStartedActivity() != null }
        val notifyMe = Robolectric.buildActivity(EmailNotificationActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        field(notifyMe, R.id.enterEmail).setEditTextValue("far.away@candles.test")
        StartApp.tap(notifyMe, notifyMe.getString(R.string.button_notify_me))
        StartApp.settleUntil { shadowOf(notifyMe).peekNextStartedActivity() != null }

        val subscription = server.kept("notify/v1/emailcapture").asJsonObject
        assertEquals("far.away@candles.test" to "96799", subscription["email"].asString to subscription["zipCode"].asString)
        val thanks = shadowOf(notifyMe).nextStartedActivity
        assertEquals(EmailNotificationActivity::class.java.name, thanks.component?.className)
        assertTrue(thanks.getBooleanExtra("EXTRA_SUBSCRIBE_SUCCESS", false))
        // the thank-you state's button goes on to the benefits showcase
        val thankYou = Robolectric.buildActivity(EmailNotificationActivity::class.java, thanks).setup().get()
        thankYou.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals(BenefitsShowcaseActivity::class.java.name, shadowOf(thankYou).nextStartedActivity.component?.className)
    }
}
