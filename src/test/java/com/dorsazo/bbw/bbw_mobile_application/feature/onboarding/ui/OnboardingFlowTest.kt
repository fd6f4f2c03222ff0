package com.dorsazo.bbw.bbw_mobile_application.feature.onboarding.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.alvenia.libs.formui.button.LBAFormButton
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.account.ui.CreateAccountActivity
import com.dorsazo.bbw.bbw_mobile_application.api.account.model.CreateAccountRequest
import com.dorsazo.bbw.bbw_mobile_application.api.account.model.Customer
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import com.dorsazo.bbw.bbw_mobile_application.dashboard.ui.DashboardActivity
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityBenefitscreenBinding
import com.dorsazo.bbw.bbw_mobile_application.feature.splash.ui.BenefitsShowcaseActivity
import com.dorsazo.bbw.bbw_mobile_application.feature.splash.ui.SplashActivity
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
import standin.MemberSearchRoutes
import standin.StandInServer

/** A first launch: the splash screen sends a new user through the benefits showcase, terms and prompts to the dashboard. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class OnboardingFlowTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            AndroidKeyStoreStandIn.install()
            server = StandInServer.startAndPoint(StandInServer.shippedData())
            BondRoutes.register(); MemberSearchRoutes.register()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.close()
            System.clearProperty(StandInServer.URL_PROPERTY)
        }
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

    /** The user allows [permission] when [screen] asks. */
    private fun allow(screen: Activity, permission: String) {
        assertEquals(permission, shadowOf(screen).lastRequestedPermission.requestedPermissions.single())
        shadowOf(ApplicationProvider.getApplicationContext<BBWApplication>()).grantPermissions(permission)
        screen.onRequestPermissionsResult(1001, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_GRANTED))
        StartApp.settle(1)
    }

    @Test
    fun aNewUsersFirstLaunchGoesThroughOnboardingToTheDashboard() {
        val prefs = ApplicationProvider.getApplicationContext<BBWApplication>().lbDataKit.sharedPreferences
        val splash = StartApp.launch(null, SplashActivity::class.java.name)
        StartApp.settle(11)
        val benefits = next(splash)
        assertEquals(BenefitsShowcaseActivity::class.java, benefits.javaClass)
        val form = DataBindingUtil.findBinding<ActivityBenefitscreenBinding>(benefits.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        form.inputEmail.editTextView.setText("new@example.com")
        form.btnNext.performClick()
        val createAccount = started(benefits)!!
        assertEquals(CreateAccountActivity::class.java.name, createAccount.component?.className)
        assertEquals(0, createAccount.getIntExtra("EXTRA_ACTION_FOR", -1))
        assertEquals("New", prefs.getStringValue("TRACKING_ENROLLMENT_STATE"))

        // the terms, as they are opened with the new account's details: agreeing enrols the member and opens the geo prompt
        val account = CreateAccountRequest("Passw0rd!", Customer(email = "new@example.com", firstName = "New", lastName = "User", loyaltyPostalCode = "43215"))
        RouterUtil.startActivity(benefits, "ACTIVITY_TERMS_AND_CONDITIONS", Bundle().apply { putParcelable("EXTRA_CREATE_ACCOUNT_INFO", account) }, 1)
        val terms = next(benefits)
        terms.findViewById<LBAFormButton>(R.id.btnAgree).performClick()
        assertEquals(GeoPromptActivity::class.java.name, started(terms)?.component?.className)
        assertTrue(server.kept("bond/emails/new@example.com") != null)

        // the push prompt (opened after a new account where notifications are not yet allowed) leads on to the geo prompt
        RouterUtil.startActivity(benefits, "ACTIVITY_PUSH_NOTIFICATION_PROMPT", null, 1)
        val push = next(benefits)
        push.findViewById<LBAFormButton>(R.id.allowButton).performClick()
        allow(push, Manifest.permission.POST_NOTIFICATIONS)
        val geo = next(push)
        assertEquals(GeoPromptActivity::class.java, geo.javaClass)
        assertTrue(prefs.getBooleanValue("GEO_NOTIFICATION_OPT_IN"))

        geo.findViewById<LBAFormButton>(R.id.btn_continue).performClick()
        allow(geo, Manifest.permission.ACCESS_FINE_LOCATION)
        assertEquals(DashboardActivity::class.java.name, started(geo)?.component?.className)
        assertTrue(geo.isFinishing)
    }
}
