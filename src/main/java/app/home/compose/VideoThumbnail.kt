package app.home.compose

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.components.BffVideoData
import app.ui3.VideoViewState

/**
 * A content module's video card: the [video] played in a box of [aspectRatio] (width over height), starting by itself
 * when [autoPlay]; a tap hands the video to [onClick], [onVisibilityChanged] hears whether it plays and
 * [onPlaybackEnded] its end. The player centres and crops the picture itself, so [alignment], [contentScale] and the
 * shared [viewState] leave it as it is.
 */
@Composable
fun VideoThumbnail(
    modifier: Modifier = Modifier,
    aspectRatio: Float,
    @Suppress("UNUSED_PARAMETER") alignment: Alignment = Alignment.Center,
    @Suppress("UNUSED_PARAMETER") contentScale: ContentScale = ContentScale.Crop,
    autoPlay: Boolean = false,
    @Suppress("UNUSED_PARAMETER") viewState: VideoViewState? = null,
    onClick: (BffVideoData) -> Unit,
    video: BffVideoData,
    onVisibilityChanged: (Boolean) -> Unit = {},
    onPlaybackEnded: () -> Unit = {},
) = VideoPlayer(
    modifier = modifier.clickable { onClick(video) },
    aspectRatio = aspectRatio,
    autoPlay = autoPlay,
    videoData = video,
    onPlaybackStateChanged = onVisibilityChanged,
    onVideoEnded = onPlaybackEnded,
)
