package com.dorsazo.bbw.bbw_mobile_application.feature.onboarding.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.alvenia.libs.formui.button.LBAFormButton
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.account.ui.CreateAccountActivity
import com.dorsazo.bbw.bbw_mobile_application.account.ui.LoginActivity
import com.dorsazo.bbw.bbw_mobile_application.api.account.model.CreateAccountRequest
import com.dorsazo.bbw.bbw_mobile_application.api.account.model.Customer
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import com.dorsazo.bbw.bbw_mobile_application.dashboard.ui.DashboardActivity
import com.dorsazo.bbw.bbw_mobile_application.feature.splash.ui.BenefitsShowcaseActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import standin.MemberSearchRoutes
import standin.ShopCustomers
import standin.StandInServer

/**
 * A first launch: the splash screen sends a new user through the benefits showcase, terms and prompts to the
 * dashboard; a known member, declined terms and refused permissions take their own ways.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class OnboardingFlowTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StartApp.olderAppServer()
            BondRoutes.register(); MemberSearchRoutes.register(); ShopCustomers.register()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StartApp.stop(server)
    }

    /** Starts the screen that [from] started, with its intent, and returns it. */
    private fun next(from: Activity): Activity {
        val intent = started(from)!!
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        StartApp.settle(2)
        return screen
    }

    /** The screen that [from] starts, once the server has answered. */
    private fun started(from: Activity): Intent? {
        var intent: Intent? = null
        StartApp.settleUntil { shadowOf(from).nextStartedActivity.also { intent = it } != null }
        return intent
    }

    /** The user answers [screen]'s request for [permission]. */
    private fun answer(screen: Activity, permission: String, result: Int) {
        assertEquals(permission, shadowOf(screen).lastRequestedPermission.requestedPermissions.single())
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(screen.application).grantPermissions(permission)
        screen.onRequestPermissionsResult(1001, arrayOf(permission), intArrayOf(result))
        StartApp.settle(1)
    }

    /** Types the email into the benefits showcase's field, found by its label, and continues by the button's word. */
    private fun continueWith(benefits: Activity, email: String) {
        StartApp.type(benefits, benefits.getString(R.string.label_email_address), email)
        StartApp.tap(benefits, benefits.getString(R.string.button_continue))
    }

    /** The terms as they are opened with a new account's details. */
    private fun terms(from: Activity, email: String): Activity {
        val account = CreateAccountRequest("Passw0rd!", Customer(email = email, firstName = "New", lastName = "User", loyaltyPostalCode = "43215"))
        RouterUtil.startActivity(from, "ACTIVITY_TERMS_AND_CONDITIONS", Bundle().apply { putParcelable("EXTRA_CREATE_ACCOUNT_INFO", account) }, 1)
        return next(from)
    }

    @Test
    fun aNewUsersFirstLaunchGoesThroughOnboardingToTheDashboard() {
        val prefs = ApplicationProvider.getApplicationContext<BBWApplication>().lbDataKit.sharedPreferences
        val splash = StartApp.splash()
        val benefits = next(splash)
        assertEquals(BenefitsShowcaseActivity::class.java, benefits.javaClass)
        val words = listOf(R.string.benefit_headline, R.string.benefit_desc, R.string.benefit_desc_get_started, R.string.msg_privacy_policy)
        assertTrue(StartApp.screenTexts(benefits).containsAll(words.map { benefits.getString(it) }))
        continueWith(benefits, "new@example.com")
        val createAccount = started(benefits)!!
        assertEquals(CreateAccountActivity::class.java.name, createAccount.component?.className)
        assertEquals(0, createAccount.getIntExtra("EXTRA_ACTION_FOR", -1))
        assertEquals("New", prefs.getStringValue("TRACKING_ENROLLMENT_STATE"))

        // the terms with the new account's details: agreeing enrols the member and opens the geo prompt
        val terms = terms(benefits, "new@example.com")
        terms.findViewById<LBAFormButton>(R.id.btnAgree).performClick()
        assertEquals(GeoPromptActivity::class.java.name, started(terms)?.component?.className)
        assertTrue(server.kept("bond/emails/new@example.com") != null)

        // the push prompt (opened after a new account where notifications are not yet allowed) leads on to the geo prompt
        RouterUtil.startActivity(benefits, "ACTIVITY_PUSH_NOTIFICATION_PROMPT", null, 1)
        val push = next(benefits)
        push.findViewById<LBAFormButton>(R.id.allowButton).performClick()
        answer(push, Manifest.permission.POST_NOTIFICATIONS, PackageManager.PERMISSION_GRANTED)
        val geo = next(push)
        assertEquals(GeoPromptActivity::class.java, geo.javaClass)
        assertTrue(prefs.getBooleanValue("GEO_NOTIFICATION_OPT_IN"))

        geo.findViewById<LBAFormButton>(R.id.btn_continue).performClick()
        answer(geo, Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED)
        assertEquals(DashboardActivity::class.java.name, started(geo)?.component?.className)
        assertTrue(geo.isFinishing)
    }

    @Test
    fun aReturningMemberDeclinedTermsAndRefusedPermissionsTakeTheirOwnWays() {
        // a member who signed in before skips onboarding: the splash screen signs them in again and opens the dashboard
        // (on this app's data version, so no data migration signs them in a second time)
        val app = ApplicationProvider.getApplicationContext<BBWApplication>()
        app.lbDataKit.sharedPreferences.saveIntValue("CURRENT_DATA_VERSION", 4)
        val session = app.sessionManager
        session.setPrivateData("ann@example.com:s3cret")
        session.extendSessionTimeout()
        StartApp.settleUntil { session.isUserAuthenticated }
        val splash = StartApp.splash()
        assertEquals(DashboardActivity::class.java.name, started(splash)?.component?.className)

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // a known member's email leads to the login screen, not to create account; her password there opens the push prompt
        RouterUtil.startActivity(host, "ACTIVITY_BENEFIT_SHOWCASE", null, 1)
        val benefits = next(host)
        continueWith(benefits, "ann@example.com")
        val login = next(benefits)
        assertEquals(LoginActivity::class.java, login.javaClass)
        assertEquals(1004, login.intent.getIntExtra("EXTRA_STATE", 0))
        StartApp.type(login, login.getString(R.string.label_password), "s3cret")
        StartApp.tap(login, login.getString(R.string.sign_in))
        assertEquals(PushNotificationPromptActivity::class.java.name, started(login)?.component?.className)

        // declining the terms says why and enrols no one; agreeing once the geo prompt was seen goes straight to the dashboard
        val terms = terms(host, "later@example.com")
        terms.findViewById<View>(R.id.btnDisagree).performClick()
        assertEquals(terms.getString(R.string.tnc_disagree_text), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertNull(server.kept("bond/emails/later@example.com"))
        assertFalse(terms.isFinishing)
        (terms.application as BBWApplication).lbDataKit.sharedPreferences.saveBooleanValue("GEO_NOTIFICATION_OPT_IN", true)
        terms.findViewById<View>(R.id.btnAgree).performClick()
        assertEquals(DashboardActivity::class.java.name, started(terms)?.component?.className)

        // notifications refused for good lead on to the geo prompt, as refused with a rationale they do
        RouterUtil.startActivity(host, "ACTIVITY_PUSH_NOTIFICATION_PROMPT", null, 1)
        val push = next(host)
        push.findViewById<View>(R.id.allowButton).performClick()
        answer(push, Manifest.permission.POST_NOTIFICATIONS, PackageManager.PERMISSION_DENIED)
        assertTrue(push.isFinishing)
        shadowOf(push.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        answer(push, Manifest.permission.POST_NOTIFICATIONS, PackageManager.PERMISSION_DENIED)
        val geo = next(push)

        // location refused: the dashboard opens all the same
        geo.findViewById<View>(R.id.btn_continue).performClick()
        answer(geo, Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_DENIED)
        assertEquals(DashboardActivity::class.java.name, started(geo)?.component?.className)
    }
}
