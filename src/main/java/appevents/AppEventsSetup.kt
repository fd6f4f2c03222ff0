package appevents

import android.app.Application
import android.util.Log

/** Logs each application event that the tracker receives. */
object AppEventsSetup {
    fun register(application: Application, tracker: AppEventTracker) {
        tracker.addListener { Log.i("AppEvents", "${application.packageName}: ${it.javaClass.simpleName}") }
    }
}
