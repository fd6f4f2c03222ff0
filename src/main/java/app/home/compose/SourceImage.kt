package app.home.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A home module's image from its URL ([imageSource]), loaded with Glide and drawn once it has loaded
 * (nothing is drawn while it loads or when it fails); the search's product suggestions give their own [contentScale].
 */
@Composable
internal fun SourceImage(
    imageSource: String,
    imageContentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
) {
    val context = LocalContext.current
    var image by remember(imageSource) { mutableStateOf<ImageBitmap?>(null) }
    LaunchedEffect(imageSource) {
        image = withContext(Dispatchers.IO) {
            runCatching { Glide.with(context).asBitmap().load(imageSource).submit().get() }.getOrNull()
        }?.asImageBitmap()
    }
    image?.let { Image(it, imageContentDescription, modifier, contentScale = contentScale) }
}
