package app.ui3

import androidx.media3.common.MediaItem

/**
 * Prepares a video item for playback with the media at [mediaId].
 */
class PrepareSourceMedia(
    private val manager: PlayerManager,
    private val videoState: VideoState,
    private val mediaId: String,
) {
    /**
     * Builds the item directly from the given URI, skipping the catalog lookup.
     */
    suspend fun run() = manager.loadAndPrepare(
        videoState,
        MediaSourceFactoryProvider.create(),
        MediaItem.fromUri(mediaId),
    )
}
