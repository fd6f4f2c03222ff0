package app.gestures

/**
 * The recent pointer positions of one gesture, one tracker per axis, and the time of its last move event
 * (`app.util.addPointerInputChange` feeds it and clears it when a gesture starts or rests).
 */
class PointerVelocityTracker {
    val xTracker = AxisTracker()
    val yTracker = AxisTracker()
    var lastMoveEventTimeStamp = 0L
}

/** One axis's recent positions: a ring of [HISTORY_SIZE] samples, [index] at the newest. */
class AxisTracker {
    val samples = arrayOfNulls<AxisSample>(HISTORY_SIZE)
    var index = 0

    /** Keeps [dataPoint], taken at [timeMillis], as the newest sample, over the oldest once the ring is full. */
    fun addDataPoint(dataPoint: Float, timeMillis: Long) {
        index = (index + 1) % HISTORY_SIZE
        samples[index] = AxisSample(timeMillis, dataPoint)
    }

    companion object {
        const val HISTORY_SIZE = 20
    }
}

/** A position on one axis at a time. */
data class AxisSample(val timeMillis: Long, val dataPoint: Float)
