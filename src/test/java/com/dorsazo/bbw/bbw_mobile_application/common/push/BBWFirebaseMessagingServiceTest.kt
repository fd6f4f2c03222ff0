package com.dorsazo.bbw.bbw_mobile_application.common.push

import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.google.firebase.messaging.RemoteMessage
import com.localytics.androidx.PushTrackingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A push message: its notification, one per campaign, opens the push tracker with the message's payload; one without text shows nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class BBWFirebaseMessagingServiceTest {
    companion object {
        /** Before the application starts: its clients aim at this machine. */
        @BeforeClass
        @JvmStatic
        fun pointAtThisMachine() {
            standin.AndroidKeyStoreStandIn.install()
            System.setProperty("standin.url", "http://localhost:${java.net.ServerSocket(0).use { it.localPort }}/")
        }
    }

    @Test
    fun aPushShowsItsCampaignsNotificationWhichOpensWithItsPayload() {
        val app = ApplicationProvider.getApplicationContext<BBWApplication>()
        val service = Robolectric.setupService(BBWFirebaseMessagingService::class.java)
        val push = { data: Map<String, String> -> service.onMessageReceived(RemoteMessage.Builder("app@push").setData(data).build()) }
        push(mapOf("message" to "Your reward is ready", "ll_title" to "Rewards", "ll" to """{"ca": 42}""", "path" to "wallet"))
        push(mapOf("ll" to """{"ca": 43}"""))

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val shown = notifications.getNotification(42)
        assertEquals("Rewards" to "Your reward is ready",
            shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString() to shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(PushTrackingActivity::class.java.name to "wallet", opens.component?.className to opens.getStringExtra("path"))
        assertNull(notifications.getNotification(43))
    }
}
