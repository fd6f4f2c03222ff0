package com.dorsazo.bbw.bbw_mobile_application.common.app

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.BuildConfig
import com.dorsazo.bbw.bbw_mobile_application.account.ui.ForgotPasswordActivity
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
 * update, an optional one (put off for this version), or not at all.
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

    /** A screen as RouterUtil opens it, once its update check is answered. */
    private fun screen(): BaseActivity {
        val from = StartApp.launch(null, Activity::class.java.name)
        RouterUtil.startActivity(from, "ACTIVITY_FORGOT_PASSWORD", null, 1)
        return Robolectric.buildActivity(ForgotPasswordActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
            .also { screen -> StartApp.settleUntil { screen.alertDialog != null } }
    }

    @Test
    fun aRequiredUpdateIsPromptedAndAnOptionalOneCanBePutOff() {
        updates("""{"force": false, "current_version": "9.9.9", "changelog": "Not this version"}""")
        assertNull(screen().alertDialog)

        updates("""{"force": true, "current_version": "${BuildConfig.VERSION_NAME}", "changelog": "Required fixes"}""")
        val required = screen()
        val prompt = required.alertDialog!!
        assertEquals("Required fixes", shadowOf(prompt).message)
        assertEquals(View.GONE, prompt.getButton(AlertDialog.BUTTON_NEGATIVE).visibility)
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("market://details?id=${required.packageName}", shadowOf(required).nextStartedActivity.dataString)
        assertTrue(prompt.isShowing)

        updates("""{"force": false, "current_version": "${BuildConfig.VERSION_NAME}", "changelog": "Fixes"}""")
        screen().alertDialog!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // put off: the next screen, within the day, prompts no more
        assertNull(screen().alertDialog)
    }
}
