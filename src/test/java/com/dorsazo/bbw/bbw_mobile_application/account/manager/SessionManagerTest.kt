package com.dorsazo.bbw.bbw_mobile_application.account.manager

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.account.ui.LoginActivity
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.dashboard.ui.DashboardActivity
import com.dorsazo.bbw.bbw_mobile_application.databinding.FragmentMoreLayoutBinding
import com.dorsazo.bbw.bbw_mobile_application.feature.more.ui.MoreFragment
import com.dorsazo.bbw.bbw_mobile_application.feature.splash.ui.BenefitsShowcaseActivity
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.BondRoutes
import standin.ShopCustomers
import standin.StandInServer

/** The kept sign-in: it ends after 30 days unused or when the server refuses it, and the More tab's sign-out ends it on the server and here. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class SessionManagerTest {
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

    /** Ann, signed in on an earlier run (on this app's data version, so no data migration signs her in again). */
    private fun signedIn(): SessionManager {
        app.lbDataKit.sharedPreferences.saveIntValue("CURRENT_DATA_VERSION", 4)
        app.lbDataKit.sharedPreferences.saveBooleanValue("GEO_NOTIFICATION_OPT_IN", true)
        app.lbDataKit.sharedPreferences.saveStringValue("USER_EMAIL", "ann@example.com")
        val session = app.sessionManager
        session.setPrivateData("ann@example.com:s3cret")
        session.extendSessionTimeout()
        StartApp.settleUntil { session.isUserAuthenticated }
        return session
    }

    @Test
    fun aSignInUnusedForThirtyDaysEndsAndTheLoginScreenOpens() {
        val session = signedIn()
        app.lbDataKit.sharedPreferences.saveLongValue("TIME_OUT_STAMP", System.currentTimeMillis() - 31L * 24 * 60 * 60 * 1000)

        val splash = StartApp.splash()

        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
        assertFalse(session.isUserAuthenticated)
        assertEquals("", session.loyaltyId)
        // the email stays, for the login screen
        assertEquals("ann@example.com", session.email)
    }

    @Test
    fun aKeptSignInTheServerRefusesIsDroppedAtStart() {
        // the password was changed elsewhere: the splash screen's sign-in is refused (401)
        val session = signedIn()
        val kept = session.privateData
        session.setPrivateData("ann@example.com:an-old-password")
        StartApp.settleUntil { session.privateData != kept }

        val splash = StartApp.splash()

        assertEquals(BenefitsShowcaseActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
        assertFalse(session.isUserAuthenticated)
        assertNull(session.email)
    }

    @Test
    fun theMoreTabsSignOutEndsTheSessionAndOpensTheLoginScreen() {
        val session = signedIn()
        server.keep("navigation/v2/topnavigation", JsonParser.parseString("""{"data": [
            {"text": "Home", "type": "Home", "path": "home"},
            {"text": "More", "type": "More", "path": "more", "subMenu": []}]}"""))
        StartApp.splash()
        val token = session.getToken(SessionManager.AUTH_HEADER)!!.removePrefix("Bearer ")
        val dashboard = StartApp.launch(null, DashboardActivity::class.java.name) as FragmentActivity
        StartApp.settle(2)
        shadowOf(dashboard).clearNextStartedActivities()
        dashboard.findViewById<ViewPager>(R.id.dashboardViewPager).currentItem = 1
        StartApp.settle(2)
        val more = dashboard.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().single()
        val rows = DataBindingUtil.findBinding<FragmentMoreLayoutBinding>(more.requireView())!!.moreRecyclerView
        StartApp.settleUntil { rows.adapter?.itemCount == 4 }

        // the last row: sign out, confirmed
        rows.scrollToPosition(3)
        StartApp.settle(1)
        rows.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        StartApp.settle(1)
        val alert = more.childFragmentManager.findFragmentByTag("ERROR_FRAGMENT_TAG") as DialogFragment
        alert.requireView().findViewById<View>(R.id.dialogBtnPositive).performClick()
        StartApp.settleUntil { server.kept("bond/jwt/$token") == null && shadowOf(dashboard).peekNextStartedActivity() != null }

        val login = shadowOf(dashboard).nextStartedActivity
        assertEquals(LoginActivity::class.java.name to 1009, login.component?.className to login.getIntExtra("EXTRA_STATE", 0))
        assertFalse(session.isUserAuthenticated)
        assertNull(session.getToken(SessionManager.AUTH_HEADER))
        assertNull(server.kept("bond/jwt/$token"))
    }
}
