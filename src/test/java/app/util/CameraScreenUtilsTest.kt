package app.util

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import androidx.camera.camera2.internal.compat.CameraManagerCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

/** Which of the front and back cameras "0" and "1" can be skipped for a lens facing, as the device reports them. */
@RunWith(RobolectricTestRunner::class)
class CameraScreenUtilsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun camera(id: String, facing: Int) {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing)
        shadowOf(context.getSystemService(CameraManager::class.java)).addCamera(id, characteristics)
    }

    @Test
    fun theOtherCameraOfAMatchingPairIsSkipped() {
        camera("0", CameraCharacteristics.LENS_FACING_BACK)
        camera("1", CameraCharacteristics.LENS_FACING_FRONT)
        val manager = CameraManagerCompat.from(context)
        val ids = listOf("0", "1", "2")

        assertEquals("1", resolveCameraId(manager, CameraCharacteristics.LENS_FACING_BACK, ids))
        assertEquals("0", resolveCameraId(manager, CameraCharacteristics.LENS_FACING_FRONT, ids))
        assertNull(resolveCameraId(manager, null, ids))
        assertNull(resolveCameraId(manager, CameraCharacteristics.LENS_FACING_BACK, listOf("0", "2")))
    }
}
