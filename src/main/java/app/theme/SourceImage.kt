package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/** An image loaded from its [source] URL: the home modules' `SourceImage` under the names the bag's cards give it. */
@Composable
fun SourceImage(
    source: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
) = app.home.compose.SourceImage(source, contentDescription, modifier, contentScale)
