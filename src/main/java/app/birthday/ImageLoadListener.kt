/*
 * A Glide listener that copies an image request's outcome into Compose state. A failure is logged
 * with the url and sets errorState. A success clears loadingState and, when keepAspectRatio is
 * set, stores the drawable's width-to-height ratio.
 */
package app.birthday

import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.logging.LoggerProvider
import app.log.LogEntry
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(
    val url: String,
    val errorState: MutableState<Boolean>,
    val loadingState: MutableState<Boolean>,
    val keepAspectRatio: Boolean,
    val aspectRatioHolder: MutableFloatState
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        LoggerProvider().logger.log(
            LogEntry(10, "Error loading Image url - $url", Error(e?.message ?: "Unknown Error"), null)
        )
        errorState.value = true
        // Returning true tells Glide the failure has been handled, so the target's own failure
        // callback is not called.
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        loadingState.value = false
        if (keepAspectRatio) {
            // Intrinsic sizes are -1 for drawables that have none, so these become null and the
            // previous ratio stays in place. For example, 1200 by 800 stores 1.5.
            val intrinsicWidth = resource.intrinsicWidth.takeIf { it > 0 }
            val intrinsicHeight = resource.intrinsicHeight.takeIf { it > 0 }
            if (intrinsicWidth != null && intrinsicHeight != null) {
                val aspectRatio = intrinsicWidth.toFloat() / intrinsicHeight.toFloat()
                aspectRatioHolder.floatValue = aspectRatio
            }
        }
        // Glide still applies the resource to the target.
        return false
    }
}
