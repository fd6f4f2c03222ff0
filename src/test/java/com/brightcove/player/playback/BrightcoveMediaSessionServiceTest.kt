package com.brightcove.player.playback

import android.content.Context
import android.content.Intent
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The video SDK's media session service, as the system finds it (the manifest's media session action): the video
 * code takes it through its local binder and hands it the session, which media controllers then get; on destroy the
 * session and its player are released. A media controller's bind goes to media3's session framework instead, and
 * the app's task removed from recents pauses the players and stops the service.
 */
@RunWith(RobolectricTestRunner::class)
class BrightcoveMediaSessionServiceTest {
    @Test
    fun servesTheSessionItIsHandedAndReleasesItOnDestroy() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val found = context.packageManager.queryIntentServices(
            Intent(MediaSessionService.SERVICE_INTERFACE).setPackage(context.packageName), 0
        )
        assertEquals(listOf(BrightcoveMediaSessionService::class.java.name), found.map { it.serviceInfo.name })

        val controller = Robolectric.buildService(BrightcoveMediaSessionService::class.java).create()
        val service = (controller.get().onBind(Intent()) as BrightcoveMediaSessionService.LocalBinder).getService()
        assertSame(controller.get(), service)

        val player = ExoPlayer.Builder(context).build()
        val session = MediaSession.Builder(service, player).build()
        service.setMediaSession(session)
        val controllerInfo = MediaSession.ControllerInfo.createTestOnlyControllerInfo(
            context.packageName, 0, 0, 0, 0, false, android.os.Bundle.EMPTY
        )
        assertSame(session, service.onGetSession(controllerInfo))

        controller.destroy()
        assertTrue(player.isReleased)
        assertNull(service.onGetSession(controllerInfo))
    }

    @Test
    fun aControllersBindGoesToTheSessionFrameworkAndRemovingTheTaskPausesAndStops() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val service = Robolectric.buildService(BrightcoveMediaSessionService::class.java).create().get()
        val player = ExoPlayer.Builder(context).build()
        val session = MediaSession.Builder(service, player).build()
        service.setMediaSession(session)
        // As when a controller connects: the framework asks for the session and keeps it among the service's sessions.
        service.addSession(session)

        val binder = service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
        assertTrue(binder != null && binder !is BrightcoveMediaSessionService.LocalBinder)

        player.playWhenReady = true
        service.onTaskRemoved(null)
        assertFalse(player.playWhenReady)
        assertTrue(shadowOf(service).isStoppedBySelf)
        session.release()
        player.release()
    }
}
