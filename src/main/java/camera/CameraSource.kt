package camera

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.hardware.Camera
import android.view.SurfaceView
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import java.io.IOException
import java.nio.ByteBuffer

/**
 * The scan screen's camera: the back camera's preview on a surface, each preview frame handed to
 * the barcode detector, and the torch. The camera is opened on the first preview and let go by
 * [release].
 */
@Suppress("DEPRECATION")
class CameraSource(private val activity: Activity) {
    private var camera: Camera? = null
    private var detector: Detector<*>? = null
    private var flashOn = false

    fun setDetector(detector: Detector<*>) {
        this.detector = detector
    }

    /** Whether the device has a torch to switch. */
    fun isAvailable(): Boolean = activity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)

    fun isFlashOn(): Boolean = flashOn

    /** Opens the camera if needed and shows its preview on [view], feeding the frames to the detector. */
    @Throws(IOException::class)
    fun startPreview(view: SurfaceView) {
        val opened = camera ?: Camera.open() ?: return
        camera = opened
        opened.setPreviewDisplay(view.holder)
        val size = opened.parameters.previewSize
        opened.setPreviewCallback { data, _ ->
            val frame = Frame.Builder()
                .setImageData(ByteBuffer.wrap(data), size.width, size.height, ImageFormat.NV21)
                .build()
            detector?.receiveFrame(frame)
        }
        opened.startPreview()
    }

    @Throws(IOException::class)
    fun resumePreview(view: SurfaceView) = startPreview(view)

    fun toggleFlash() = setFlash(!flashOn)

    fun startFlash() = setFlash(true)

    fun pause() {
        camera?.stopPreview()
    }

    fun restart() {
        setFlash(false)
        camera?.startPreview()
    }

    fun release() {
        camera?.setPreviewCallback(null)
        camera?.stopPreview()
        camera?.release()
        camera = null
        flashOn = false
    }

    private fun setFlash(on: Boolean) {
        val opened = camera ?: return
        if (!isAvailable()) return
        val parameters = opened.parameters
        parameters.flashMode = if (on) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
        opened.parameters = parameters
        flashOn = on
    }
}
