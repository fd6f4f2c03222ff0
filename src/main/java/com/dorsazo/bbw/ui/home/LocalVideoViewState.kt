package com.dorsazo.bbw.ui.home

import app.home.compose.VideoViewStateBuilder
import com.brightcove.player.view.BaseVideoView
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** A home video module's player state, once its video view is made. */
sealed class LocalVideoViewState {
    /**
     * The state on [videoView]: the player's events (progress ticks, play and pause), its aspect ratio (the
     * image's until the video gives its size), its still, whether it loads, is prepared and loops.
     */
    class Created(@JvmField val videoView: BaseVideoView, imageAspectRatio: Float) : LocalVideoViewState(),
        VideoViewStateBuilder {
        @JvmField val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
        @JvmField val playingEvents = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
        @JvmField val aspectRatio = MutableStateFlow(imageAspectRatio)
        @JvmField val videoStill = MutableStateFlow<String?>(null)
        @JvmField val loading = MutableStateFlow(true)
        @JvmField val prepared = MutableStateFlow(false)
        @JvmField val looping = MutableStateFlow(false)
        private val controlsVisible = MutableStateFlow(true)
        private val errorMessage = MutableStateFlow<String?>(null)

        override fun getControlsVisible() = controlsVisible
        override fun getAspectRatioState() = aspectRatio
        override fun getPlaybackState() = events
        override fun getPositionState() = playingEvents
        override fun getVideoStillState() = videoStill
        override fun getErrorState() = errorMessage

        /** The still shown before the video plays, whether it plays on (and loops), and whether its controls show. */
        override fun withVideo(videoId: String?, autoPlay: Boolean, muted: Boolean): VideoViewStateBuilder {
            if (videoId != null) videoStill.value = videoId
            looping.value = autoPlay
            controlsVisible.value = muted
            return this
        }

        override fun createView(baseVideoView: BaseVideoView): Created =
            if (baseVideoView === videoView) this else Created(baseVideoView, aspectRatio.value)
    }
}
