/*
 * Gives ExoPlayer's Player.Listener and AnalyticsListener callbacks empty bodies in one abstract
 * base, so a subclass overrides only the events it handles and can be registered as either
 * listener type. Many events appear twice. The AnalyticsListener form takes an EventTime
 * describing when and for which media the event happened, and the Player.Listener form omits it.
 * The two forms are separate methods, so overriding one leaves the other a no-op. No state is held
 * here.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.utils

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import java.io.IOException

abstract class VideoEventMethods : Player.Listener, AnalyticsListener {
    override fun onTracksChanged(eventTime: AnalyticsListener.EventTime, tracks: Tracks) {}

    /**
     * Player.Listener form of the track change above; it receives the same Tracks without timing.
     */
    override fun onTracksChanged(tracks: Tracks) {}

    override fun onRepeatModeChanged(eventTime: AnalyticsListener.EventTime, repeatMode: Int) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {}

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onDownstreamFormatChanged(eventTime: AnalyticsListener.EventTime, mediaLoadData: MediaLoadData) {}

    override fun onDrmKeysLoaded(eventTime: AnalyticsListener.EventTime) {}

    /**
     * The EventTime form carries the new timeline in eventTime.timeline, whereas the
     * Player.Listener overload below receives it as an argument.
     */
    override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, reason: Int) {}

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onPlaybackParametersChanged(eventTime: AnalyticsListener.EventTime, playbackParameters: PlaybackParameters) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) {}

    /**
     * Errors also arrive through onPlayerError(error) further down; a subclass must override the
     * form that matches how it is registered.
     */
    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {}

    /**
     * Both forms report playWhenReady together with a Player state constant as playbackState.
     */
    override fun onPlayerStateChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, playbackState: Int) {}

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    override fun onAudioCodecError(eventTime: AnalyticsListener.EventTime, audioCodecError: Exception) {}

    /**
     * For each load, onLoadStarted comes first and one of onLoadCompleted, onLoadError or
     * onLoadCanceled follows; loadEventInfo identifies the load.
     */
    override fun onLoadStarted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {}

    /**
     * wasCanceled is true when the error ends the load instead of the load being retried.
     */
    override fun onLoadError(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) {}

    override fun onLoadCompleted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {}

    /**
     * pixelWidthHeightRatio is the pixel aspect ratio, and unappliedRotationDegrees is rotation
     * left for the view to apply.
     */
    override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
    }

    override fun onLoadCanceled(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {}

    override fun onMetadata(eventTime: AnalyticsListener.EventTime, metadata: Metadata) {}

    override fun onDrmKeysRestored(eventTime: AnalyticsListener.EventTime) {}

    override fun onDrmKeysRemoved(eventTime: AnalyticsListener.EventTime) {}

    /**
     * droppedFrames counts frames dropped over elapsedMs, so 12 frames in 5000 ms is about 2.4 per
     * second.
     */
    override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) {}

    override fun onPositionDiscontinuity(eventTime: AnalyticsListener.EventTime, reason: Int) {}

    override fun onPositionDiscontinuity(reason: Int) {}

    /**
     * bufferSize in bytes and bufferSizeMs in time describe the audio buffer that ran empty;
     * elapsedSinceLastFeedMs is the time since data was last written to it.
     */
    override fun onAudioUnderrun(eventTime: AnalyticsListener.EventTime, bufferSize: Int, bufferSizeMs: Long, elapsedSinceLastFeedMs: Long) {}

    override fun onDrmSessionManagerError(eventTime: AnalyticsListener.EventTime, error: Exception) {}

    override fun onUpstreamDiscarded(eventTime: AnalyticsListener.EventTime, mediaLoadData: MediaLoadData) {}

    /**
     * The Player.Listener counterpart has a different name, onShuffleModeEnabledChanged, just
     * below.
     */
    override fun onShuffleModeChanged(eventTime: AnalyticsListener.EventTime, shuffleModeEnabled: Boolean) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onPlayerError(error: PlaybackException) {}

    /**
     * bitrateEstimate is in bits per second; totalBytesLoaded and totalLoadTimeMs cover the
     * transfers this update is based on.
     */
    override fun onBandwidthEstimate(eventTime: AnalyticsListener.EventTime, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long) {}

    override fun onVideoCodecError(eventTime: AnalyticsListener.EventTime, videoCodecError: Exception) {}
}
