/*
 * Holds one window's frame-tracking state: the last processed frame start, the start threshold and
 * the running end time that FrameMetricsListener reads and updates, and a reused frame record
 * built over the shared secondary list.
 */
package jank.frames

import android.view.View
import android.view.Window
import java.util.ArrayList
import app.core.BaseWrapper

class JankFrameObserver(
    jankStats: JankStats,
    view: View,
    val window: Window
) : BaseWrapper(jankStats, view) {

    /**
     * The listener skips a frame whose start equals this value.
     */
    var lastFrameStartNanos: Long = 0
    var jankThresholdNanos = 0L
    /**
     * The end of the last processed frame's UI work; later starts are raised to at least this.
     */
    var totalFrameNanos = 0L

    val listener: FrameMetricsListener

    val frameData: FrameData

    init {
        FrameDataWithCpu(secondary as ArrayList<Any>)

        listener = FrameMetricsListener(this, jankStats)

        val frameData2 = FrameData(secondary as ArrayList<Any>)
        frameData2.frameDurationTotalNanos = 0
        frameData2.frameOverrunNanos = 0
        frameData = frameData2
    }
}
