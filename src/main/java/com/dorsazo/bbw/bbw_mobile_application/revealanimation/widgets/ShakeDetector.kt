package com.dorsazo.bbw.bbw_mobile_application.revealanimation.widgets

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {
    private var shakeListener: OnShakeListener? = null
    private var lastShakeTime: Long = 0
    private var shakeCount: Int = 0

    override fun onSensorChanged(event: SensorEvent) {
        val localShakeListener = shakeListener
        if (localShakeListener != null) {
            // Dividing by gravity expresses each axis in g, so a device at rest measures about 1.
            val gX: Float = event.values[0] / SensorManager.GRAVITY_EARTH
            val gY: Float = event.values[1] / SensorManager.GRAVITY_EARTH
            val gZ: Float = event.values[2] / SensorManager.GRAVITY_EARTH

            // gForce will be close to 1 when there is no movement.
            val gForce = sqrt((gX * gX + gY * gY + gZ * gZ).toDouble())
                .toFloat()

            // Only readings above 2.7 g count; normal handling stays well below.
            if (gForce > SHAKE_THRESHOLD) {
                val now = System.currentTimeMillis()
                // ignore shake events too close to each other
                if ((lastShakeTime + MIN_TIME_BETWEEN_SHAKES_MILLIS) > now) {
                    return
                }

                // reset the shake count after 3 seconds of no shakes
                if ((lastShakeTime + SHAKE_COUNT_RESET_TIME_MILLIS) < now) {
                    shakeCount = 0
                }
                // The time is recorded only for accepted shakes, so readings rejected as too close
                // do not extend the gap.
                lastShakeTime = now
                shakeCount++
                localShakeListener.onShake()
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // ignore
    }

    /**
     * Sets the shake listener
     *
     * @param listener The shake listener.
     */
    fun setOnShakeListener(listener: OnShakeListener?) {
        this.shakeListener = listener
    }

    /**
     * An interface to be implemented to be notified when the user shakes
     * the phone.
     */
    interface OnShakeListener {
        fun onShake()
    }

    companion object {
        // Shake detection
        private const val SHAKE_THRESHOLD = 2.7f // gForce shake threshold
        private const val MIN_TIME_BETWEEN_SHAKES_MILLIS = 500
        private const val SHAKE_COUNT_RESET_TIME_MILLIS = 3000
    }
}
