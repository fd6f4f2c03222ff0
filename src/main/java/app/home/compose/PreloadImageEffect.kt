/*
 * Starts a Glide download of a module's image as a bitmap once the item is visible, and stores the
 * result in shared Compose state so readers of that state redraw with it.
 */
package app.home.compose

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.config.ImageLoadConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

internal suspend fun PreloadImageEffect(
    context: Context,
    preloaded: MutableState<ImageBitmap?>,
    visible: MutableState<Boolean>,
    module: State<String?>,
) {
    // Skips the load when a bitmap is already stored or the item is hidden. The check happens only
    // on each call, so a later visibility change needs another call.
    if (preloaded.value == null && visible.value) {
        val imageUrl = module.value
        // Handed to BitmapLoadTarget, this callback converts the delivered bitmap into an
        // ImageBitmap for Compose.
        val onLoaded: (Bitmap) -> Unit = { bitmap -> preloaded.value = bitmap.asImageBitmap() }
        val requestOptions = RequestOptions().diskCacheStrategy(vc.j_2.b)
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .apply(requestOptions)
            .timeout(ImageLoadConfig.timeoutMillis.toInt())
            .into(BitmapLoadTarget(onLoaded))
    }
}
