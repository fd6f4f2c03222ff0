package com.dorsazo.bbw.bbw_mobile_application.account.ui

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.alvenia.libs.formui.edittext.LBAFormEditText
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.dorsazo.bbw.bbw_mobile_application.dashboard.ui.DashboardActivity
import com.dorsazo.bbw.bbw_mobile_application.feature.webview.ui.WebViewActivity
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
import standin.BondRoutes
import standin.ShopCustomers
import standin.StandInServer

/** The older app's sign-in: the splash screen sends a known member to the login screen, who signs in with a password. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class LoginActivityTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StartApp.olderAppServer()
            ShopCustomers.register()
            BondRoutes.register()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StartApp.stop(server)
    }

    private val app get() = ApplicationProvider.getApplicationContext<BBWApplication>()

    /** The login screen as the splash screen opens it for a member known by [email]. */
    private fun loginScreen(email: String): Activity {
        app.lbDataKit.sharedPreferences.saveStringValue("USER_EMAIL", email)
        val splash = StartApp.splash()
        val intent = shadowOf(splash).nextStartedActivity
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get().also { StartApp.settle(1) }
    }

    private fun signIn(login: Activity, password: String, done: () -> Boolean) {
        login.findViewById<LBAFormEditText>(R.id.inputPassword).setEditTextValue(password)
        login.findViewById<View>(R.id.btnLogin).performClick()
        StartApp.settleUntil(done = done)
    }

    /** The screens started since the last call (the splash screen's late Branch answer may start the login screen again). */
    private fun started(login: Activity) = generateSequence { shadowOf(login).nextStartedActivity }.map { it.component?.className }.toList()

    @Test
    fun aMemberSignsInAndTheDashboardOpens() {
        app.lbDataKit.sharedPreferences.saveBooleanValue("GEO_NOTIFICATION_OPT_IN", true)
        val login = loginScreen("ann@example.com")
        assertEquals("ann@example.com", login.findViewById<LBAFormEditText>(R.id.inputEmail).editTextValue)

        signIn(login, "s3cret") { login.isFinishing }

        assertTrue(DashboardActivity::class.java.name in started(login))
        assertTrue(login.isFinishing)
        assertEquals("L-1001", app.sessionManager.loyaltyId)
        assertEquals("Ann", app.sessionManager.firstName)
        // the credentials are kept encrypted, on a background thread
        StartApp.settleUntil { app.sessionManager.isUserAuthenticated }
        assertTrue(app.sessionManager.isUserAuthenticated)
    }

    @Test
    fun aTypedPasswordIsNotMarkedWhenItsFieldLosesFocus() {
        val login = loginScreen("ann@example.com") as LoginActivity
        val password = login.findViewById<LBAFormEditText>(R.id.inputPassword)

        password.setEditTextValue("s3cret")
        login.onFocusLostEventReceived(password)

        assertFalse(password.isErrorShowing)
    }

    @Test
    fun aRefusedOrMissingPasswordShowsTheRefusalAndStaysOnTheLoginScreen() {
        val login = loginScreen("ann@example.com")
        val error = login.findViewById<TextView>(R.id.highLevelErrorText)
        val refusal = login.getString(R.string.login_invalid_credential)

        signIn(login, "") { error.text.toString() == refusal }
        assertEquals(refusal, error.text.toString())

        signIn(login, "not-her-password") { error.text.toString() == refusal }
        assertEquals(refusal, error.text.toString())
        assertEquals("", login.findViewById<LBAFormEditText>(R.id.inputPassword).editTextValue)
        assertFalse(DashboardActivity::class.java.name in started(login))
        assertFalse(login.isFinishing)
        assertFalse(app.sessionManager.isUserAuthenticated)
    }

    @Test
    fun theResetPasswordLinkOpensTheShopSitesResetPage() {
        val login = loginScreen("ann@example.com")
        StartApp.tap(login, login.getString(R.string.link_reset_password))

        // the app's web page, on the environment's shop site, in the app's locale
        val page = StartApp.follow(login) as WebViewActivity
        StartApp.settle(1)
        val url = AppUtils.combinedEnvUrlWithRelativePath(app, "/${m4.LocaleUtils.getLocaleCode(app)}/account/password-reset?pb=loyalty_app")
        assertTrue(StartApp.screenTexts(page).toString(), "[web $url]" in StartApp.screenTexts(page))
    }
}
