// Stand-in for the Adobe Experience Platform SDK's event hub (its core's shared hub), which no registry serves:
// the shared hub and its event history. No event history database is kept here, so the hub has none, and a
// launch rule's historical query (app.util.queryHistoricalEvents) counts no matching events.
package app.events

import com.adobe.marketing.mobile.EventHistoryRequest

/** Counts the stored events that match the requests (in order when enforceOrder) and hands the count on. */
interface EventHistory {
    fun getEvents(requests: Array<EventHistoryRequest>, enforceOrder: Boolean, handler: (Int) -> Unit)
}

class EventHub private constructor() {
    val eventHistory: EventHistory? = null

    companion object {
        @JvmStatic
        val shared = EventHub()
    }
}
