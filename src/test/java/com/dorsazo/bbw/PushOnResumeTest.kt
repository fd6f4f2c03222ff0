package com.dorsazo.bbw

import android.app.NotificationManager
import app.root.storeEducationShown
import com.urbanairship.UAirship
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Push: the launcher activity turns the push service's user notifications on (asking for the permission and
 * updating the registration) when it resumes with notifications allowed by the system, and only the first time.
 */
@RunWith(RobolectricTestRunner::class)
class PushOnResumeTest {
    init {
        storeEducationShown()
    }

    @Test
    fun notificationsAllowedTurnPushOnOnce() {
        val push = UAirship.g().i
        // The push service is one per process: earlier tests' activities may have turned it on already.
        push.k_2.n("com.urbanairship.push.USER_NOTIFICATIONS_ENABLED", false)
        push.k_2.n("com.urbanairship.push.REQUEST_PERMISSION_KEY", false)
        val updates = push.registrationUpdates
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start()
        val notifications = controller.get().getSystemService(NotificationManager::class.java)
        shadowOf(notifications).setNotificationsEnabled(false)
        controller.resume()
        assertFalse(push.k_2.b("com.urbanairship.push.USER_NOTIFICATIONS_ENABLED", false))
        assertEquals(updates, push.registrationUpdates)

        shadowOf(notifications).setNotificationsEnabled(true)
        controller.pause().resume()
        assertTrue(push.k_2.b("com.urbanairship.push.USER_NOTIFICATIONS_ENABLED", false))
        assertTrue(push.k_2.b("com.urbanairship.push.REQUEST_PERMISSION_KEY", false))
        assertTrue(push.v.notificationsRequested)
        assertEquals(updates + 1, push.registrationUpdates)

        controller.pause().resume()
        assertEquals(updates + 1, push.registrationUpdates)
    }
}
