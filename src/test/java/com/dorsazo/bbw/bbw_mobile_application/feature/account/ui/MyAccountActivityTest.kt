package com.dorsazo.bbw.bbw_mobile_application.feature.account.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.alvenia.libs.formui.edittext.LBAFormEditText
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer

/** My Account: the signed-in member's details from the member service, an update saved there, and the account's deletion. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class MyAccountActivityTest {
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
    fun showsTheMembersDetailsAndSavesAnUpdate() {
        val account = openMyAccount()
        fun field(id: Int) = account.findViewById<LBAFormEditText>(id)
        settleUntil { field(R.id.edtEmail).getEditTextValue().isNotEmpty() }

        assertEquals(listOf("ann@example.com", "Ann", "Lee", "(555) 123-4567", "43215", "May 14"),
            listOf(R.id.edtEmail, R.id.edtFirstName, R.id.edtLastName, R.id.edtPhoneNumber, R.id.edtZip, R.id.edtBirthday)
                .map { field(it).getEditTextValue() })

        field(R.id.edtFirstName).setEditTextValue("Annie")
        account.findViewById<View>(R.id.btnUpdate).performClick()
        val saved = account.getString(R.string.info_success_update_profile)
        settleUntil { StartApp.screenTexts(account).contains(saved) }

        assertTrue(StartApp.screenTexts(account).contains(saved))
        assertEquals("Annie", server.kept("bond/v1/members/L-1001").asJsonObject["firstName"].asString)
        assertEquals("Annie", app.sessionManager.getFirstName())
    }

    @Test
    fun aPhoneOrZipThatBreaksTheRulesKeepsTheUpdateFromTheServer() {
        val account = openMyAccount()
        fun field(id: Int) = account.findViewById<LBAFormEditText>(id)
        settleUntil { field(R.id.edtEmail).getEditTextValue().isNotEmpty() }
        field(R.id.edtFirstName).setEditTextValue("Zed")
        field(R.id.edtPhoneNumber).setEditTextValue("1234567890") // a leading 1 takes 11 digits
        field(R.id.edtZip).setEditTextValue("123 45")
        account.findViewById<View>(R.id.btnUpdate).performClick()
        StartApp.settle(1)

        assertEquals(listOf(true, true, false), listOf(R.id.edtPhoneNumber, R.id.edtZip, R.id.edtFirstName).map { field(it).isErrorShowing() })
        assertNotEquals("Zed", server.kept("bond/v1/members/L-1001")?.asJsonObject?.get("firstName")?.asString)
    }

    @Test
    fun deletingTheAccountOpensThePrivacyPortalsFormAndEndsTheSession() {
        val account = openMyAccount()
        account.findViewById<View>(R.id.txtChangePassword).performClick()
        val delete = Robolectric.buildActivity(AccountDeleteActivity::class.java, shadowOf(account).nextStartedActivity).setup().get()
        delete.findViewById<View>(R.id.deleteButton).performClick()

        val form = shadowOf(delete).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, form.action)
        assertTrue(form.dataString!!.startsWith("https://privacyportal."))
        assertEquals("", app.sessionManager.getLoyaltyId())
        assertTrue(delete.isFinishing)
    }

    private val app get() = ApplicationProvider.getApplicationContext<BBWApplication>()

    /** A signed-in member's My Account, opened with the intent that RouterUtil builds. */
    private fun openMyAccount(): MyAccountActivity {
        app.lbDataKit.sharedPreferences.saveStringValue("USER_LOYALTY_ID", "L-1001")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterUtil.startActivity(host, "ACTIVITY_MY_ACCOUNT", null, 1)
        return Robolectric.buildActivity(MyAccountActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    /** The member service answers on its own thread: runs the main looper until [done], at most 10 s. */
    private fun settleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            StartApp.settle(1)
            Thread.sleep(20)
        }
        StartApp.settle(1)
    }
}
