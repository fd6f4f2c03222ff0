package player

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

/**
 * The player's events in the form the video screen takes them: a playback error as the player's
 * [ExoPlaybackException], and the tracks as the array of their groups.
 */
interface PlayerEventListener : Player.Listener {

    fun onPlayerError(error: ExoPlaybackException) {}

    fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}

    override fun onPlayerError(error: PlaybackException) {
        if (error is ExoPlaybackException) onPlayerError(error)
    }

    override fun onTracksChanged(tracks: Tracks) {
        val groups = tracks.groups
        onTracksChanged(
            TrackGroupArray(*Array(groups.size) { groups[it].mediaTrackGroup }),
            TrackSelectionArray()
        )
    }
}
