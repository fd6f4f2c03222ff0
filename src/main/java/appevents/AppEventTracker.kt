package appevents

import events.AppEvent

/** Keeps the application's events, in order, for the listeners that [AppEventsSetup] registers. */
class AppEventTracker {
    val events = ArrayList<AppEvent>()
    private val listeners = ArrayList<(AppEvent) -> Unit>()

    fun track(event: AppEvent) {
        events.add(event)
        listeners.forEach { it(event) }
    }

    fun addListener(listener: (AppEvent) -> Unit) {
        listeners.add(listener)
    }
}
