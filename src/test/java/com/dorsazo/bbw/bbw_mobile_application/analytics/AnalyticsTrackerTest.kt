package com.dorsazo.bbw.bbw_mobile_application.analytics

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.alvenia.libs.formui.edittext.LBAFormEditText
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.account.ui.LoginActivity
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.helper.TealiumHelper
import com.dorsazo.bbw.bbw_mobile_application.dashboard.ui.DashboardActivity
import com.localytics.androidx.Localytics
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

/** What the screens tell the trackers as a member signs in: the user state, the sign-in, the member's profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class AnalyticsTrackerTest {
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

    @Test
    fun aSignInIsToldToLocalyticsAndTealium() {
        val app = ApplicationProvider.getApplicationContext<BBWApplication>()
        app.lbDataKit.sharedPreferences.saveStringValue("USER_EMAIL", "ann@example.com")
        app.lbDataKit.sharedPreferences.saveBooleanValue("GEO_NOTIFICATION_OPT_IN", true)
        Localytics.events.clear()
        val splash = StartApp.splash()
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        StartApp.settle(1)

        login.findViewById<LBAFormEditText>(R.id.inputPassword).setEditTextValue("s3cret")
        login.findViewById<View>(R.id.btnLogin).performClick()
        StartApp.settleUntil { login.isFinishing }
        assertEquals("signIn", Localytics.customDimensions[0])

        // the dashboard tells Tealium of the sign-in, with the session's tracking consent; its home, the member's profile
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        StartApp.settleUntil { Localytics.customerId == "L-1001" }
        val signIn = TealiumHelper.tealium.tracked.last { it["tealium_event"] == "fb_mobile_complete_registration" }
        assertEquals("Login", signIn["fb_registration_method"])
        assertEquals(true, signIn["bbw_tracking"])
        assertEquals("L-1001", Localytics.customerId)
        assertEquals("43215", Localytics.profile["Zipcode"])
        dashboard.finish()
    }
}
