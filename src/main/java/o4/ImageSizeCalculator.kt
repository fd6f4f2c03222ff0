package o4

import android.content.Context

/**
 * Sizes the screens' content images: they fill the screen's width, and their height follows from
 * the image's own proportions.
 */
object ImageSizeCalculator {

    /** The screen's width in pixels. */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
