package app.session4

// Reports events of a given kind to the session store
class EventReportTask {

    // Sends a hybrid app event
    suspend fun reportHybrid() {
        // Only this kind is sent at once; the other kinds go through the delayed path.
        SessionStore.sendEvent(EventKind.HYBRID_APP_EVENT)
    }

    // Sends a delayed event because the capacity is full
    suspend fun reportCapacityFull() {
        // Capacity, first-touch and scheduled events all take the delayed path.
        SessionStore.sendEventDelayed(EventKind.CAPACITY_IS_FULL)
    }

    // Sends a delayed event for the first touch
    suspend fun reportFirstTouch() {
        SessionStore.sendEventDelayed(EventKind.FIRST_TOUCH_EVENT)
    }

    // Sends a delayed event for a scheduled report
    suspend fun reportScheduled() {
        SessionStore.sendEventDelayed(EventKind.SCHEDULED_REPORT)
    }

}
