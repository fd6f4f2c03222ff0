package app.ui3

import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class VideoResultListener(
    private val continuation: CancellableContinuation<Video?>,
) : VideoListener() {
    /** The form the home video module's fetch calls, with its call site's number ([site]); it listens the same way. */
    @Suppress("UNUSED_PARAMETER")
    constructor(continuation: CancellableContinuation<Video?>, site: Int) : this(continuation)

    /**
     * Resumes the fetch with the loaded video.
     */
    override fun onVideo(video: Video) {
        continuation.resume(video)
    }

    /**
     * A catalog error resumes with null rather than throwing, so callers see a failed lookup as a
     * missing video.
     */
    override fun onError(errors: List<CatalogError>) {
        super.onError(errors)
        continuation.resume(null)
    }
}
