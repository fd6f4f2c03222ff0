package app.ui3

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Single point of access to all video detail players.
 */
class PlayerManager(
    private val context: Context,
) {

    val players = mutableListOf<VideoState>()
    val muted = mutableStateOf(true)
    /**
     * Set each time a player finishes preparing.
     */
    var currentId: String = ""
    /**
     * True only when the last pauseAny call actually paused a player.
     */
    var pausedAutomatically = false

    fun findItem(id: String) = players.find { it.videoId == id }

    /**
     * Returns a mutable state object that indicates whether the player of the given
     * [id] is prepared.
     */
    fun getPlayingState(id: String) = findItem(id)?.isPrepared ?: mutableStateOf(false)

    /**
     * Mutes all currently available players.
     */
    fun muteAll() {
        players.forEach {
            it.player.volume = 0f
        }
        muted.value = true
    }

    /**
     * Switches the mute status of all currently available players together based on
     * the first active player.
     */
    fun toggleMute() {
        // Only the first playing player's volume decides; if none is playing, the value is null
        // and nothing changes.
        players.firstOrNull { it.isPlaying.value }?.player?.volume.let {
            if (it == 0f) {
                players.forEach {
                    it.player.volume = 1f
                }
                muted.value = false
            } else if (players.firstOrNull { it.isPlaying.value }?.player?.volume == 1f) {
                muteAll()
            }
        }
    }

    /**
     * Creates a new video player and returns it for direct access.
     */
    fun createPlayer(id: String) = VideoState(
        id,
        player = ExoPlayer.Builder(context).build().also {
            // Players never start on their own; play decides when to start.
            it.playWhenReady = false
            it.repeatMode = Player.REPEAT_MODE_ALL
        },
    ).also { players += it }

    /**
     * Pauses the first player that is currently playing and remembers whether
     * one was paused.
     */
    fun pauseAny() {
        // Only the first playing player is paused; others keep playing.
        val playing = players.firstOrNull { it.player.isPlaying }
        if (playing != null) {
            pausedAutomatically = true
            playing.player.pause()
        } else {
            pausedAutomatically = false
        }
    }

    /**
     * Pauses playback of the given player.
     */
    fun pause(id: String) = findItem(id).let {
        it?.player?.pause()
    }

    /**
     * Releases all players, prepared or not, and removes them from the list.
     */
    fun releaseAll() {
        players.forEach {
            it.player.release()
        }
        players.clear()
    }

    /**
     * Plays back the given player.
     */
    fun play(id: String) = findItem(id).let {
        // Starts only auto-play items that are prepared; unknown ids are ignored.
        if (it == null || !it.isAutoPlay || !it.isPrepared.value) return@let
        it.player.play()
    }

    fun updateCurrentId(currentId: String) {
        this.currentId = currentId
        // Keeps a newly prepared player silent while the global state is muted.
        if (muted.value) {
            muteAll()
        }
    }

    suspend fun loadAndPrepare(
        videoState: VideoState,
        mediaSourceFactory: MediaSource.Factory,
        mediaItem: MediaItem,
    ) {
        val mediaSource = mediaSourceFactory.createMediaSource(mediaItem)
        with (videoState.player) {
            setMediaSource(mediaSource)
            prepare()
        }
        // The prepared flag is set on the default dispatcher, after prepare has been called.
        withContext(Dispatchers.Default) {
            // Mark the player as ready for playback
            videoState.isPrepared.value = true
        }
        // The last prepared video becomes the current one.
        updateCurrentId(videoState.videoId)
    }
}
