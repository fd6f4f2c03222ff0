// Stand-in for ML Kit's input image (com.google.mlkit.vision.common.InputImage), which no registry here serves: an
// image handed to a detector as a bitmap or as a camera frame's planes, with its size and format. Only the members
// the app calls, and the bitmap and planes factories that make one.
package com.google.mlkit.vision.common

import android.graphics.Bitmap
import android.media.Image

class InputImage private constructor(
    /** The bitmap given ([IMAGE_FORMAT_BITMAP]), else null. */
    val bitmapInternal: Bitmap?,
    /** The camera frame's planes (Y, U, V for [IMAGE_FORMAT_YUV_420_888]), else null. */
    val planes: Array<Image.Plane>?,
    val width: Int,
    val height: Int,
    val rotationDegrees: Int,
    /** [IMAGE_FORMAT_BITMAP], or an `ImageFormat` constant. */
    val format: Int,
) {
    companion object {
        const val IMAGE_FORMAT_BITMAP = -1

        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int) =
            InputImage(bitmap, null, bitmap.width, bitmap.height, rotationDegrees, IMAGE_FORMAT_BITMAP)

        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int) =
            InputImage(null, image.planes, image.width, image.height, rotationDegrees, image.format)
    }
}
