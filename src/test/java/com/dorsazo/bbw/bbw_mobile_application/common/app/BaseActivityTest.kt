package com.dorsazo.bbw.bbw_mobile_application.common.app

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.BuildConfig
import com.dorsazo.bbw.bbw_mobile_application.account.ui.ForgotPasswordActivity
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import com.dorsazo.bbw.bbw_mobile_application.lottie.ui.LottieFragment
import com.google.gson.JsonParser
import com.localytics.androidx.InAppCampaign
import com.localytics.androidx.Localytics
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
import standin.AndroidKeyStoreStandIn
import standin.StandInServer
import standin.UpdateRoutes
import java.nio.file.Files

/**
 * The base screen's update check: the content service's update list names the running version as a required
 * update, an optional one (put off for this version), or not at all; and the in-app campaigns' Lottie animations.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class BaseActivityTest {
    companion object {
        private val data = Files.createTempDirectory("standin")
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            AndroidKeyStoreStandIn.install()
            server = StandInServer.startAndPoint(data).also { UpdateRoutes.register() }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.close()
            System.clearProperty(StandInServer.URL_PROPERTY)
        }
    }

    /** The server's update list for android, and a day since the last check. */
    private fun updates(entry: String) {
        val file = data.resolve("rest/modules/v3/forceupgrade.json")
        Files.createDirectories(file.parent)
        Files.writeString(file, """{"android": [$entry]}""")
        ApplicationProvider.getApplicationContext<BBWApplication>().lbDataKit.sharedPreferences.saveLongValue("FORCE_UPGRADE_SAVE_DATE", 0)
    }

    /** A screen as RouterUtil opens it. */
    private fun screen(): BaseActivity {
        val from = StartApp.launch(null, Activity::class.java.name)
        RouterUtil.startActivity(from, "ACTIVITY_FORGOT_PASSWORD", null, 1)
        return Robolectric.buildActivity(ForgotPasswordActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    /** The screen once its update check is answered. */
    private fun BaseActivity.checked() = apply { StartApp.settleUntil(10) { alertDialog != null } }

    @Test
    fun aRequiredUpdateIsPromptedAndAnOptionalOneCanBePutOff() {
        updates("""{"force": false, "current_version": "9.9.9", "changelog": "Not this version"}""")
        assertNull(screen().checked().alertDialog)

        updates("""{"force": true, "current_version": "${BuildConfig.VERSION_NAME}", "changelog": "Required fixes"}""")
        val required = screen().checked()
        val prompt = required.alertDialog!!
        assertEquals("Required fixes", shadowOf(prompt).message)
        assertEquals(View.GONE, prompt.getButton(AlertDialog.BUTTON_NEGATIVE).visibility)
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("market://details?id=${required.packageName}", shadowOf(required).nextStartedActivity.dataString)
        assertTrue(prompt.isShowing)

        updates("""{"force": false, "current_version": "${BuildConfig.VERSION_NAME}", "changelog": "Fixes"}""")
        screen().checked().alertDialog!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // put off: the next screen, within the day, prompts no more
        assertNull(screen().checked().alertDialog)
    }

    @Test
    fun anInAppCampaignsAnimationPlaysOverTheScreenInFront() {
        server.keep("lottie/hearts", JsonParser.parseString("""{"v": "5.7.4", "fr": 30, "ip": 0, "op": 30, "w": 100, "h": 100, "layers": []}"""))
        val screen = screen()
        // the campaign that the messaging SDK would show is the app's to play
        assertFalse(Localytics.messagingListener!!.localyticsShouldShowInAppMessage(
            InAppCampaign(7, mapOf("path" to "lottie", "sub-path" to "lottie/hearts", "alt" to "Hearts"))))
        StartApp.settleUntil { screen.supportFragmentManager.findFragmentByTag("lottie") != null }

        val animation = screen.supportFragmentManager.findFragmentByTag("lottie") as LottieFragment
        assertEquals("Hearts", animation.requireView().contentDescription)
    }
}
