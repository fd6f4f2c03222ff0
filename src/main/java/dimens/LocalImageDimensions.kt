package dimens

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The product images' measures that the recently viewed carousel reads: the space around each image. */
class ImageDimensions(val padding: Dp)

val LocalImageDimensions = staticCompositionLocalOf { ImageDimensions(padding = 4.dp) }
