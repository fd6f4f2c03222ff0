/*
 * Mirrors ExoPlayer events into a VideoState's Compose states: readiness, playing status and
 * whether any audio track exists.
 */
package app.ui3

import androidx.media3.common.Player
import androidx.media3.common.Tracks

class VideoPlayerListener(
    private val state: VideoState) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        // 3 is Player.STATE_READY; this listener only ever sets isPrepared to true and never
        // resets it.
        if (!state.isPrepared.value&&
            playbackState == 3) {
            state.isPrepared.value = true
        }
    }

    override fun onTracksChanged(tracks: Tracks) {
        state.isAudioAvailable.value = tracks.groups.any { group ->
            (0 until group.length).any { index ->
                group.getTrackFormat(index).sampleMimeType?.let { it.startsWith("audio") } == true
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        state.isPlaying.value = isPlaying
    }
}
