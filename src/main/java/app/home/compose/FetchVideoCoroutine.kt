/*
 * Suspends until the catalog returns the video for a module's uid, but only while playback is
 * requested; otherwise it clears the stored video. The loading flag is cleared before the lookup
 * starts.
 */
package app.home.compose

import androidx.compose.runtime.MutableState
import app.components.BffVideoData
import app.ui3.VideoResultListener
import com.brightcove.player.edge.Catalog
import com.brightcove.player.event.EventEmitterImpl
import com.brightcove.player.model.Video
import kotlinx.coroutines.suspendCancellableCoroutine

suspend internal fun FetchVideoCoroutine(
    module: BffVideoData,
    isLoading: MutableState<Boolean>,
    isPlaying: MutableState<Boolean>,
    video: MutableState<Video?>
) {
    isLoading.value = false
    video.value = if (!isPlaying.value) null else suspendCancellableCoroutine { cont ->
        val builder = Catalog.Builder(EventEmitterImpl(), "YOUR_ACCOUNT_ID")
            .setPolicy("YOUR_POLICY_KEY")
            .build()

        // The continuation goes to VideoResultListener with the lookup, so the stored value is
        // whatever that listener resumes it with.
        builder.findVideoByID(module.uid, VideoResultListener(cont, 1))
    }
    AppLog.d("Video fetched for ${module.uid}?: ${video.value != null}")
}
