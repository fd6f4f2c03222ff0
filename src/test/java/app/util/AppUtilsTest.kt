package app.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.mlkit.vision.common.InputImage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A bitmap frame is turned into YUV bytes for a detector: a luma byte a pixel, then one V and U pair per 2x2 block. */
@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    @Test
    fun whiteBitmapGivesStudioSwingWhite() {
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val yuv = AppUtils.toYuvBuffer(InputImage.fromBitmap(bitmap, 0))
        assertEquals(6, yuv.capacity())
        assertEquals(listOf(235, 235, 235, 235, 128, 128), (0 until 6).map { yuv.get(it).toInt() and 255 })
    }
}
