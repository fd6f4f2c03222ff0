package com.dorsazo.bbw.bbw_mobile_application.feature.splash.ui

import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.account.ui.LoginActivity
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer

/** The older app's start: the splash screen loads the config and menu, then routes as its view model decides. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class SplashActivityTest {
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
    fun aKnownMemberWhoIsNotSignedInIsSentToTheLoginScreen() {
        val app = ApplicationProvider.getApplicationContext<BBWApplication>()
        app.lbDataKit.sharedPreferences.saveStringValue("USER_EMAIL", "member@shop.example")

        val splash = StartApp.splash()

        val started = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component?.className)
        assertEquals(1009, started.getIntExtra("EXTRA_STATE", 0))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aLinkThatAlsoCarriesAnotherExtraKeepsItsPath() {
        val app = ApplicationProvider.getApplicationContext<BBWApplication>()
        app.lbDataKit.sharedPreferences.saveStringValue("USER_EMAIL", "member@shop.example")

        // a browser adds its own id to the links that it opens
        val splash = StartApp.splash("bbw://localytics_in_app?path=wallet",
            Bundle().apply { putString("com.android.browser.application_id", "com.android.chrome") })

        val started = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name to "wallet", started.component?.className to started.getStringExtra("EXTRA_DEEP_PATH"))
    }
}
