package app.lifecycle

/** What [ForegroundTracker] reports as the app as a whole starts, resumes, pauses and stops. */
interface ForegroundCallbacks {
    fun onAppStarted()

    fun onAppResumed()

    fun onAppPaused()

    fun onAppStopped()
}
