/*
 * Fires onShake when the accelerometer's acceleration magnitude exceeds 2.7 g, at most once per
 * 500 ms. The class never registers itself with sensorManager.
 */
package app.ui3

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class ShakeDetector(
    context: Context,
    private val onShake: () -> Unit
) : SensorEventListener {
    val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    val accelerometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

    private var lastShakeTime = 0L

    override fun onSensorChanged(event: SensorEvent) {
        val x = event.values[0] / SensorManager.GRAVITY_EARTH
        val y = event.values[1] / SensorManager.GRAVITY_EARTH
        val z = event.values[2] / SensorManager.GRAVITY_EARTH


        // A device at rest reads about 1 g; for example, readings of 2.5, 1 and 0.5 g give
        // sqrt(7.5) ≈ 2.74, which counts as a shake.
        val gForce = sqrt((x * x + y * y).toDouble() + z * z).toFloat()
        val shakeThreshold = 2.7f

        if (gForce > shakeThreshold) {
            val now = System.currentTimeMillis()
            // Readings within 500 ms of the last accepted shake are dropped without moving that
            // window.
            if ((lastShakeTime + 500) > now) {
                return
            }

            lastShakeTime = now
            onShake.invoke()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }
}
