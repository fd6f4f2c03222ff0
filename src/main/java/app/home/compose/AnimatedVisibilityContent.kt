/*
 * Shows a video module's preview image by passing its src and alt text to SourceImage, and the
 * variant number decides only one thing: whether the image is stretched to fill its parent.
 */
package app.home.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.content.model.VideoModule

@Composable
internal fun AnimatedVisibilityContent(
    content: VideoModule,
    variant: Int,
) {
    // Variant 0 fills the available space; any other variant uses the default modifier
    when (variant) {
        0 -> {
            SourceImage(
                imageSource = content.previewImage.src,
                imageContentDescription = content.previewImage.alt,
                modifier = Modifier.fillMaxSize(),
            )
        }

        else -> {
            // No size modifier is passed here, so SourceImage's own default sizing applies.
            SourceImage(
                imageSource = content.previewImage.src,
                imageContentDescription = content.previewImage.alt,
            )
        }
    }
}
