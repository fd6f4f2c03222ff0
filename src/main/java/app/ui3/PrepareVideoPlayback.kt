/*
 * Starts the catalog lookup and the media source factory creation concurrently in the caller's
 * scope, then returns both as a pair.
 */
package app.ui3

import androidx.media3.exoplayer.source.MediaSource
import com.brightcove.player.model.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class PrepareVideoPlayback(
    private val videoId: String,
    private val manager: PlayerManager,
) {
    suspend fun run(scope: CoroutineScope): Pair<Video?, MediaSource.Factory> {
        val videoDeferred = scope.async {
            VideoFetcher(videoId).fetch()
        }
        val sourceDeferred = scope.async {
            PlaybackSetupTask(manager).run()
        }
        // The video is null when the catalog lookup reports errors, while the factory is never
        // null.
        return Pair(videoDeferred.await(), sourceDeferred.await())
    }
}
