package com.dorsazo.bbw.bbw_mobile_application.common.content

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBABaseModuleImage
import com.dorsazo.bbw.bbw_mobile_application.common.config.ApplicationConfig

/**
 * Utility class provides methods needed to retrieve and load image efficiently.
 */
object ImageUtils {
    /**
     * Method builds and retrieves Image URI using image width & relative
     * image path.
     *
     * @param width
     * @param relativePath Image relative path.
     * @return Image URI built using given width & relative image path
     */
    @JvmStatic
    fun buildImageURI(
        width: Int,
        relativePath: String?,
        context: Context
    ): Uri {
        // Parses the string from buildImageURL, including spaces already encoded as %20.
        return Uri.parse(buildImageURL(width, relativePath, context))
    }

    /**
     * Method builds and retrieves Image URL using image width & relative
     * image path.
     *
     * @param width
     * @param relativePath Image relative path.
     * @return Image URL built using given width & relative image path
     */
    @JvmStatic
    fun buildImageURL(
        width: Int,
        relativePath: String?,
        context: Context
    ): String {
        // The width is rounded up to a standard bucket so image URLs fall on a small set of sizes.
        val standardWidthPixels = getStandardWidth(width)
        val BASE_IMAGE_URL: String = ApplicationConfig.getSavedEnvironment(
            context
        ).baseImageUrl
        // The relative path is appended directly, so it must begin with whatever separator the
        // base URL expects; a null path becomes the text "null".
        val imageURL = BASE_IMAGE_URL + standardWidthPixels + relativePath
        // Only spaces are escaped; other characters pass through unchanged.
        return imageURL.replace(" ", "%20")
    }

    /**
     * Method builds and retrieves Image URI using image relative path by
     * calculating screen width.
     *
     * @param relativePath - Image relative path.
     * @return Image URI built using given relative image path
     */
    @JvmStatic
    fun buildImageURI(
        relativePath: String?,
        context: Context
    ): Uri {
        return Uri.parse(buildImageURL(relativePath, context))
    }

    /**
     * Method builds and retrieves Image URL using image relative path by
     * calculating screen width.
     *
     * @param relativePath - Image relative path.
     * @return Image URL built using given relative image path.
     */
    @JvmStatic
    fun buildImageURL(
        relativePath: String?,
        context: Context
    ): String {
        val wm = context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Uses the default display width in pixels, which depends on current orientation.
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        return buildImageURL(size.x, relativePath, context)
    }

    /**
     * Method builds and retrieves Image URI using a module image.
     *
     * @param moduleImage Module image whose source path is used
     * @return Image URI built using given module image
     */
    @JvmStatic
    fun buildImageURI(
        moduleImage: LBABaseModuleImage?,
        context: Context
    ): Uri {
        // A null module image gives a null source path to the URL builder.
        return buildImageURI(moduleImage?.src, context)
    }

    /**
     * Returns the smallest standard image width that is not less than the
     * given width, or the largest standard width if none is.
     *
     * @param width
     */
    @JvmStatic
    fun getStandardWidth(width: Int): String {
        // Example: 700 maps to "750", 1242 maps to "1242", 2000 maps to "1440", and 0 or negative
        // maps to "40".
        return when {
            width > 1242 -> "1440"
            width > 1080 -> "1242"
            width > 750 -> "1080"
            width > 640 -> "750"
            width > 320 -> "640"
            width > 40 -> "320"
            else -> "40"
        }
    }

    /**
     * Method paints an image
     *
     * @param drawable - image drawable to be painted
     * @param color    - color to be painted with
     * @return returns bitmap painted with required color.
     */
    fun paintImage(context: Context, drawable: Int, color: Int): Bitmap {
        val mutableBitmap: Bitmap = BitmapFactory
            .decodeResource(context.resources, drawable)
        val paint = Paint()
        val filter =
            PorterDuffColorFilter(
                ContextCompat.getColor(
                    context, color
                ), PorterDuff.Mode.SRC_IN
            )
        paint.setColorFilter(filter)
        // Decoded resource bitmaps may be immutable, so a mutable ARGB_8888 copy is drawn onto.
        val mutableBitmap1: Bitmap = mutableBitmap.copy(
            Bitmap.Config.ARGB_8888, true
        )
        val canvas = Canvas(mutableBitmap1)
        // Drawing the bitmap over itself with SRC_IN tints every opaque pixel with the color while
        // keeping its alpha.
        canvas.drawBitmap(mutableBitmap1, 0f, 0f, paint)
        return mutableBitmap1
    }
}
