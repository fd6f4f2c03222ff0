package x3

import android.content.Context
import android.net.Uri
import com.dorsazo.bbw.bbw_mobile_application.common.content.ImageUtils
import o4.ImageSizeCalculator

/**
 * Turns an image path from the app config or a module into the address it is fetched from: the
 * environment's image host, at the standard width nearest the screen's.
 */
object ImageUrlResolver {

    @JvmStatic
    fun resolve(src: String?, context: Context): Uri =
        ImageUtils.buildImageURI(ImageSizeCalculator.getScreenWidth(context), src, context)
}
