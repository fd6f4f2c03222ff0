/*
 * Turns per-activity lifecycle callbacks into app-level start, resume, pause and stop events by
 * counting started and resumed activities. Flags stop repeats: pause and resume alternate through
 * isBackground, and start re-arms only after a stop.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Derives app-wide start/resume/pause/stop transitions from the counts of
 * started and resumed activities.
 */
class ForegroundTracker(
    private val callbacks: ForegroundCallbacks
) : Application.ActivityLifecycleCallbacks {

    private val _resumeCount = AtomicInteger(0)
    private val startedCount = AtomicInteger(0)
    /**
     * Starts true, so the first resume after launch reports onAppResumed.
     */
    private val isBackground = AtomicBoolean(true)
    private val startInProgress = AtomicBoolean(true)

    override fun onActivityPaused(activity: Activity) {
        // Only the pause that brings resumed activities to zero can report a pause.
        if (_resumeCount.decrementAndGet() != 0) return
        if (!isBackground.getAndSet(true)) {
            callbacks.onAppPaused()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (_resumeCount.incrementAndGet() != 1) return
        if (isBackground.getAndSet(false)) {
            callbacks.onAppResumed()
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedCount.incrementAndGet() != 1) return
        if (startInProgress.getAndSet(false)) {
            callbacks.onAppStarted()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Stop needs zero started activities and a prior pause. Re-arming startInProgress lets the
        // next first start report onAppStarted.
        if (startedCount.decrementAndGet() != 0 || !isBackground.get()) return
        callbacks.onAppStopped()
        startInProgress.set(true)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
}
