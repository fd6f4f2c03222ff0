/*
 * Turns each window frame-metrics callback into one updated frame record and a frame-rate sample
 * per activity listener. It reads and writes the observer's timing fields, so each frame's start
 * is clamped to the previous frame's end. Under a lock it clears the observer's state list and
 * flushes the tag cache. It then fills the observer's reused record with UI, CPU, total and
 * overrun times and records a normalized rate in each listener's recorder.
 */
package jank.frames

import android.view.FrameMetrics
import android.view.Window
import performance.ActivityStateListener
import platform.SdkBuildInfo
import java.util.ArrayList

class FrameMetricsListener(val observer: JankFrameObserver, val jankStats: JankStats) :
    Window.OnFrameMetricsAvailableListener {
    override fun onFrameMetricsAvailable(window: Window?, frameMetrics: FrameMetrics, dropCountSinceLastInvocation: Int) {
        // A frame is never taken to start before the previous reported frame ended.
        val metricsStartTime = maxOf(
            frameMetrics.getMetric(FrameMetrics.INTENDED_VSYNC_TIMESTAMP),
            observer.totalFrameNanos
        )
        // Frames starting below the observer's threshold are ignored. A start equal to the last
        // processed one is skipped, so a frame clamped to the same start is not counted twice.
        if (metricsStartTime >= observer.jankThresholdNanos && metricsStartTime != observer.lastFrameStartNanos) {
            val frameDuration = frameMetrics.getMetric(FrameMetrics.DEADLINE).toFloat()
            // The jank limit is the deadline times jankScale; for example, a 16,666,667 ns
            // deadline with a scale of 2 gives 33,333,334 ns.
            val frameDurationThresholdNanos = (frameDuration * jankStats.jankScale).toLong()
            val frameDurationUiNanos = frameMetrics.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION) +
                frameMetrics.getMetric(FrameMetrics.INPUT_HANDLING_DURATION) +
                frameMetrics.getMetric(FrameMetrics.ANIMATION_DURATION) +
                frameMetrics.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION) +
                frameMetrics.getMetric(FrameMetrics.DRAW_DURATION) +
                frameMetrics.getMetric(FrameMetrics.SYNC_DURATION)
            // The next callback's start is clamped to at least this end time.
            observer.totalFrameNanos = metricsStartTime + frameDurationUiNanos

            val jankyStates = (observer.primary as FrameStateTag).cache
            if (jankyStates != null) {
                val states = observer.secondary as ArrayList<Any>
                // Locking on the events list keeps the clear and both flushes together against
                // other holders of that lock.
                synchronized(jankyStates.events) {
                    states.clear()
                    jankyStates.flush(jankyStates.states)
                    jankyStates.flush(jankyStates.events)
                }
            }

            // Only UI-thread time is compared with the limit; with the limit above, 40,000,000 ns
            // is jank and 30,000,000 ns is not.
            val isJank = frameDurationUiNanos > frameDurationThresholdNanos
            val totalDuration = frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION)
            val gpuDelta = totalDuration - frameMetrics.getMetric(FrameMetrics.GPU_DURATION)
            val durationCpuNanos = frameMetrics.getMetric(FrameMetrics.SWAP_BUFFERS_DURATION) + gpuDelta
            // Negative when the frame finished before its deadline.
            val frameOverrunNanos = totalDuration - frameMetrics.getMetric(FrameMetrics.DEADLINE)

            val frameData = observer.frameData
            frameData.frameStartNanos = metricsStartTime
            frameData.frameDurationUiNanos = frameDurationUiNanos
            frameData.isJank = isJank
            frameData.frameDurationCpuNanos = durationCpuNanos
            frameData.frameDurationTotalNanos = totalDuration
            frameData.frameOverrunNanos = frameOverrunNanos

            val listeners = jankStats.stateHolder.listeners
            val size = listeners.size
            for (index in 0 until size) {
                val state = listeners[index] as ActivityStateListener
                val durationUiNanos = frameData.frameDurationUiNanos.toDouble()
                // A zero UI duration is skipped, which also avoids dividing by zero.
                if (durationUiNanos > 0.0) {
                    val fps = ActivityStateListener.NANOS_PER_SECOND / durationUiNanos
                    val buildInfo = state.buildInfo
                    // On SDK 31 and up the refresh rate is recomputed from the frame interval, on
                    // SDK 30 it is copied from the display rate, and below that it is left
                    // unchanged.
                    if ((buildInfo as SdkBuildInfo).sdkInt >= 31) {
                        state.refreshRate = ActivityStateListener.NANOS_PER_SECOND / state.frameIntervalNanos
                    } else if (buildInfo.sdkInt == 30) {
                        state.refreshRate = state.displayRefreshRate
                    }
                    // Scale the frame rate to a 60 Hz baseline, capped at 60.
                    val scaledFps = 60.0 / state.refreshRate * fps
                    // At a 120 Hz refresh rate, 90 fps becomes 45, while 200 fps becomes 100 and
                    // is capped to 60.
                    val normalizedFps = if (scaledFps > 60.0) 60.0 else scaledFps
                    // Rates of 1 or less are not recorded.
                    if (normalizedFps > 1.0) {
                        state.fpsRecorder.record(normalizedFps)
                    }
                }
            }
            observer.lastFrameStartNanos = metricsStartTime
        }
    }
}
