package exif

import java.io.InputStream

/** AndroidX's EXIF reader, under the coded member its image decoder calls. */
class ExifInterface(stream: InputStream) {
    private val exif = androidx.exifinterface.media.ExifInterface(stream)

    /** The integer attribute [tag], or [defaultValue] when the image has none. */
    fun c(defaultValue: Int, tag: String): Int = exif.getAttributeInt(tag, defaultValue)
}
