/*
 * Turns the callback-based Brightcove catalog lookup into a suspending call: the listener resumes
 * with the found video, or with null when the catalog reports errors.
 */
package app.ui3

import com.brightcove.player.edge.Catalog
import com.brightcove.player.event.EventEmitterImpl
import com.brightcove.player.model.Video
import kotlinx.coroutines.suspendCancellableCoroutine

class VideoFetcher(
    private val videoId: String,
) {
    suspend fun fetch(): Video? = suspendCancellableCoroutine { continuation ->
        Catalog.Builder(
            EventEmitterImpl(),
            "YOUR_BRIGHTCOVE_ACCOUNT_ID",
        ).setPolicy("YOUR_BRIGHTCOVE_POLICY_KEY")
            .build()
            .findVideoByID(
                videoId,
                VideoResultListener(continuation),
            )
    }
}
