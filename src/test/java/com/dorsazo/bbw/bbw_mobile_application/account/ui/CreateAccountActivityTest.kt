package com.dorsazo.bbw.bbw_mobile_application.account.ui

import android.app.Activity
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.alvenia.libs.formui.edittext.LBAFormEditText
import com.dorsazo.bbw.R
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import com.dorsazo.bbw.bbw_mobile_application.feature.onboarding.ui.PushNotificationPromptActivity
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
import standin.AndroidKeyStoreStandIn
import standin.BondRoutes
import standin.StandInServer

/** Create account: the form that the login screen opens enrols the new member at the loyalty service and signs them in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class CreateAccountActivityTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            AndroidKeyStoreStandIn.install()
            server = StandInServer.startAndPoint(StandInServer.shippedData())
            BondRoutes.register()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.close()
            System.clearProperty(StandInServer.URL_PROPERTY)
        }

        /** The create-account form as the login screen's "create account" opens it. */
        fun openForm(): Activity {
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            RouterUtil.startActivity(from, "ACTIVITY_CREATE_ACCOUNT", Bundle().apply { putInt("EXTRA_ACTION_FOR", 0) }, 1)
            return Robolectric.buildActivity(CreateAccountActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        }

        /** Fills the form's fields (id to value), ticks the terms and submits. */
        fun submit(form: Activity, vararg fields: Pair<Int, String>) {
            fields.forEach { (id, value) -> form.findViewById<LBAFormEditText>(id).setEditTextValue(value) }
            form.findViewById<android.view.View>(R.id.cbTerms).performClick()
            form.findViewById<android.view.View>(R.id.btnNext).performClick()
            StartApp.settleUntil { form.isFinishing }
        }
    }

    @Test
    fun aNewMemberIsEnrolledSignedInAndSentOnToTheNotificationPrompt() {
        val form = openForm()
        submit(form, R.id.edtEmail to "new.member@candles.test", R.id.edtPassword to "Candle2024",
            R.id.edtFirstName to "Ada", R.id.edtLastName to "Wick", R.id.edtPhoneNumber to "6145550123", R.id.edtZip to "43215")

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
}
