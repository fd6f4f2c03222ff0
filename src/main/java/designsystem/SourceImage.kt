package designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/**
 * The image at [sourcePath] (a URL), as the native commerce cards and pages draw it: the home modules' Glide image.
 * [fallbackResId] is the callers' placeholder for an image that fails (none where 0); the Glide image draws nothing then.
 */
@Composable
fun SourceImage(
    sourcePath: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    fallbackResId: Int = 0,
    contentScale: ContentScale = ContentScale.FillWidth,
) = app.home.compose.SourceImage(sourcePath, contentDescription, modifier, contentScale)
