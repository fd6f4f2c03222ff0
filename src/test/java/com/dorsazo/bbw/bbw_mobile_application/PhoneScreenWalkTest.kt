package com.dorsazo.bbw.bbw_mobile_application

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.dorsazo.bbw.StartApp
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
import java.time.Duration

/**
 * A first start on a phone of 360 by 740 dp, by touch: each control that the walk touches is more than 0 px, lies on
 * the screen and takes the touch, and each text shown on the way has a size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class, qualifiers = "w360dp-h740dp")
class PhoneScreenWalkTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StartApp.olderAppServer()
            StartApp.registerRoutes()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StartApp.stop(server)
    }

    @Test
    fun aFirstStartSignsInAndReachesTheTabsByTouch() {
        var screen = StartApp.follow(StartApp.splash())!!
        fun touchAndFollow(text: String) {
            touch(screen, text)
            StartApp.settleUntil(10) { shadowOf(screen).peekNextStartedActivity() != null || screen.isFinishing }
            screen = StartApp.follow(screen) ?: screen
            StartApp.settle(2)
            checkTexts(screen)
        }
        checkTexts(screen)
        StartApp.type(screen, "Email address", "ann@example.com")
        touchAndFollow("Continue")
        StartApp.type(screen, "Password", "s3cret")
        touchAndFollow("Sign in")
        assertEquals("PushNotificationPromptActivity", screen.javaClass.simpleName)
        touch(screen, "Allow")
        allow(screen)
        screen = StartApp.follow(screen)!!
        StartApp.settle(2)
        touch(screen, "Continue")
        allow(screen)
        screen = StartApp.follow(screen)!!
        StartApp.settle(2)
        assertEquals("DashboardActivity", screen.javaClass.simpleName)
        touchAndFollow("Never show me tips")
        for (tab in listOf("WALLET", "MORE", "HOME")) touchAndFollow(tab)
    }

    /** The system's permission dialog over [screen], answered: allowed. */
    private fun allow(screen: Activity) {
        StartApp.settle(1)
        val request = shadowOf(screen).lastRequestedPermission
        shadowOf(screen.application).grantPermissions(*request.requestedPermissions)
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        StartApp.settleUntil(10) { shadowOf(screen).peekNextStartedActivity() != null || screen.isFinishing }
    }

    /**
     * A finger on [text] of [screen]: its view has a size, lies on the screen once scrolled to, and the touch presses it
     * or its clickable parent.
     */
    private fun touch(screen: Activity, text: String) {
        val view = StartApp.shown(screen).filterIsInstance<TextView>().lastOrNull { it.text.toString() == text || text in it.text.lines() }
            ?: throw AssertionError("${screen.javaClass.simpleName} shows no \"$text\"")
        // as a finger scrolls a list or form first to what lies below its fold
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val root = view.rootView
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val where = "\"$text\" on ${screen.javaClass.simpleName} at ${at[0]},${at[1]} ${view.width}x${view.height}"
        assertTrue("$where: 0 px", view.width > 0 && view.height > 0)
        assertTrue("$where: off the screen", at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= root.width && at[1] + view.height <= root.height)
        val target = generateSequence<View>(view) { it.parent as? View }.first { it.isClickable }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue("$where: not reached by a touch", target.isPressed)
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 250, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Each text that [screen] shows, with a dialog over it, is more than 0 px. */
    private fun checkTexts(screen: Activity) {
        StartApp.shown(screen).filterIsInstance<TextView>().filter { it.text.isNotBlank() }.forEach {
            assertTrue("\"${it.text}\" on ${screen.javaClass.simpleName}: 0 px", it.width > 0 && it.height > 0)
        }
    }
}
