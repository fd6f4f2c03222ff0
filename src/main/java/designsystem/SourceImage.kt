package designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/** The image at [sourcePath] (a URL), as the native commerce cards and pages draw it: the home modules' Glide image. */
@Composable
fun SourceImage(sourcePath: String, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.FillWidth) =
    app.home.compose.SourceImage(sourcePath, contentDescription, modifier, contentScale)
