package app.util

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import app.components.VideoLargeCard
import app.components.BffVideoData
import app.ui3.VideoViewState
import app.theme.DesignSystem
import app.home.compose.VideoThumbnail

// Shows the content module's video, if it has one, in a rounded full-width card.
@Composable
fun renderContentModule(
    modifier: Modifier,
    contentModule: VideoLargeCard,
    contentScale: ContentScale,
    viewState: VideoViewState,
    onVideoClick: (BffVideoData) -> Unit
) {
    val spacing = DesignSystem.spacing
    // Width is filled before the horizontal padding, so the margin is taken out of the full width
    // rather than added outside it.
    val fillMax = modifier.fillMaxWidth()
    val horizontalPadded = fillMax.padding(horizontal = spacing.horizontalMargin)
    // The clip is applied after the padding, so the rounded corners follow the inset card edge.
    // RoundedCornerShape(10) is a percent of the shorter side, e.g. 20 px corners on a 200 px tall
    // card.
    val clipped = horizontalPadded.clip(RoundedCornerShape(10))
    Box(
        modifier = clipped,
        contentAlignment = Alignment.TopStart
    ) {
        val videoData = contentModule.video
        // With no video the Box stays empty but still takes its padded, clipped space.
        if (videoData != null) {
            // The 0.6666667f ratio is width over height, so a 300 px wide thumbnail is 450 px
            // tall.
            VideoThumbnail(
                modifier = Modifier.animateContentSize(tween(durationMillis = 500)),
                aspectRatio = 0.6666667f,
                alignment = Alignment.Center,
                contentScale = contentScale,
                autoPlay = true,
                viewState = viewState,
                onClick = onVideoClick,
                video = videoData,
                onVisibilityChanged = remember { { _ -> } },
                onPlaybackEnded = remember { {} }
            )
        }
    }
}
