package Jf

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/** The painter of the drawable [resId], as the story screen's toolbar icons load theirs. */
@Composable
fun iconPainter(resId: Int): Painter = painterResource(resId)

/**
 * A remote image from [source] (the home modules' Glide loader) filling a box of [aspectRatio] (width over height),
 * across the whole width when [fillWidth], placed by [alignment].
 */
@Composable
fun SourceImage(
    source: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    aspectRatio: Float,
    fillWidth: Boolean = false,
) {
    Box((if (fillWidth) modifier.fillMaxWidth() else modifier).aspectRatio(aspectRatio), contentAlignment = alignment) {
        app.home.compose.SourceImage(source, contentDescription, Modifier.fillMaxSize(), ContentScale.Crop)
    }
}
