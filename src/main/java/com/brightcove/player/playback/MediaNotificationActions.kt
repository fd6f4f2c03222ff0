package com.brightcove.player.playback

import androidx.media3.session.CommandButton
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSession.ControllerInfo
import androidx.media3.session.SessionCommand
import com.google.common.collect.ImmutableList
import android.os.Bundle

class MediaNotificationActions(
    private val customActionsProvider: CustomActionsProvider? = null,
    private val customCommandHandler: CustomCommandHandler? = null,
) {

    fun hasCustomActionsProvider(): Boolean = customActionsProvider != null

    fun hasCustomCommandHandler(): Boolean = customCommandHandler != null

    fun onHandleCustomCommand(
        mediaSession: MediaSession?,
        controllerInfo: ControllerInfo?,
        customCommand: SessionCommand?,
        args: Bundle? = null
    ): Int {
        // With no handler, or one returning false, the command counts as unhandled.
        val handled = customCommandHandler?.onHandleCustomCommand(
            mediaSession,
            controllerInfo,
            customCommand,
            args,
        ) ?: false
        // 0 = success, -6 = command not supported
        return if (handled) 0 else -6
    }

    /**
     * The provider is called for its side effects only; its returned value is discarded and this
     * method always returns null.
     */
    fun setupCustomActions(mediaSession: MediaSession): CommandButton? {
        customActionsProvider?.onSetupCustomActions(mediaSession)
        return null
    }

    /**
     * Provides an implementation of a custom command action handler for media notifications.
     */
    fun interface CustomCommandHandler {

        /**
         * Called when a custom action has been sent by a media controller.
         * @param mediaSession The media session for which the command is sent.
         * @param controllerInfo The media session controller info.
         * @param customCommand The custom command.
         * @param args Additional custom action data.
         * @return `true` if the command has been handled.
         */
        fun onHandleCustomCommand(
            mediaSession: MediaSession?,
            controllerInfo: ControllerInfo?,
            customCommand: SessionCommand?,
            args: Bundle?
        ): Boolean
    }

    /**
     * Provides the buttons for media notifications.
     */
    fun interface CustomActionsProvider {

        /**
         * Called when a media session is set up.
         * @param mediaSession the media session
         * @return the custom actions.
         */
        fun onSetupCustomActions(mediaSession: MediaSession): ImmutableList<CommandButton>
    }
}
