/*
 * Hosts a media3 session and returns it to controllers that bind with the standard session or
 * browser actions. Any other bind gets LocalBinder, which exposes this service instance.
 * setMediaSession must be called before controllers connect, because onGetSession returns whatever
 * is stored, null until then.
 */
package com.brightcove.player.playback

import androidx.media3.session.MediaNotification
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSession.ControllerInfo
import androidx.media3.session.MediaSessionService
import android.content.Intent
import android.os.Binder
import android.os.IBinder

class BrightcoveMediaSessionService : MediaSessionService() {

    private var mediaSession: MediaSession? = null

    private val binder: IBinder = LocalBinder()

    override fun onBind(intent: Intent?): IBinder? {
        return when (intent?.action) {
            "androidx.media3.session.MediaSessionService", "android.media.browse.MediaBrowserService" -> {
                super.onBind(intent)
            }

            else -> binder
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The session is released before the player it holds. The field is then cleared so later
        // onGetSession calls return null.
        mediaSession?.release()
        mediaSession?.getPlayer()?.release()
        mediaSession = null
    }

    override fun onGetSession(controllerInfo: ControllerInfo): MediaSession? {
        return mediaSession
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        pauseAllPlayersAndStopSelf()
    }

    fun setMediaSession(mediaSession: MediaSession) {
        this.mediaSession = mediaSession
    }

    /**
     * A null provider leaves the current notification provider unchanged.
     */
    fun setNotification(notification: MediaNotification.Provider?) {
        notification?.let {
            setMediaNotificationProvider(notification)
        }
    }

    inner class LocalBinder : Binder() {
        fun getService(): BrightcoveMediaSessionService = this@BrightcoveMediaSessionService
    }

}
