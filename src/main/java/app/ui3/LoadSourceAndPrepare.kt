/*
 * Fetches a catalog video and a media source factory together, picks a source from the video, and
 * has the manager load and prepare the given player state with it.
 */
package app.ui3

import androidx.media3.common.MediaItem
import com.brightcove.player.controller.ExoPlayerSourceSelector
import kotlinx.coroutines.coroutineScope

class LoadSourceAndPrepare(
    private val manager: PlayerManager,
    private val videoState: VideoState,
    private val videoId: String,
) {
    suspend fun run() {
        val (video, mediaHolder) = coroutineScope {
            PrepareVideoPlayback(videoId, manager).run(this)
        }
        // A failed catalog lookup yields null, so the player is left unprepared.
        video ?: return

        val sourceSelector = ExoPlayerSourceSelector()
        val source = sourceSelector.selectSource(video)
        manager.loadAndPrepare(
            videoState,
            mediaHolder,
            MediaItem.Builder().setUri(source.url).build(),
        )
    }
}
