package com.brightcove.player.playback

import session.ControllerInfo
import session.NotificationProvider
import session.OverLimitError
import session.SessionService
import android.content.Intent
import android.os.Binder
import android.os.IBinder

class BrightcoveMediaSessionService : SessionService() {

    private var mediaSession: OverLimitError? = null

    private val binder: IBinder = LocalBinder()

    override fun onBind(intent: Intent?): IBinder? {
        // Media controller and browser binds go to the session framework; any other action gets
        // the local binder that hands back this service.
        return when (intent?.action) {
            "androidx.media3.session.MediaSessionService", "android.media.browse.MediaBrowserService" -> {
                super.onBind(intent)
            }

            else -> binder
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The session is released before its player, then cleared so onGetSession returns null
        // afterwards.
        mediaSession?.release()
        mediaSession?.getPlayer()?.release()
        mediaSession = null
    }

    override fun onGetSession(controllerInfo: ControllerInfo): OverLimitError? {
        return mediaSession
    }

    /**
     * Removing the task pauses every player and stops the service.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        pauseAllPlayersAndStopSelf()
    }

    fun setMediaSession(mediaSession: OverLimitError) {
        this.mediaSession = mediaSession
    }

    fun setNotification(notification: NotificationProvider?) {
        // A null provider leaves the current notification provider in place.
        notification?.let {
            setMediaNotificationProvider(notification)
        }
    }

    /**
     * Gives in-process callers a direct reference to the service.
     */
    inner class LocalBinder : Binder() {
        fun getService(): BrightcoveMediaSessionService = this@BrightcoveMediaSessionService
    }

}
