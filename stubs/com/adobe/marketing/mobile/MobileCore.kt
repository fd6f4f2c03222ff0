// Stand-in for the Adobe Experience Platform SDK's entry point (com.adobe.marketing.mobile.MobileCore),
// which no registry here serves. Only the members the app calls. There are no Adobe extensions here to
// hear events, so dispatched events are kept in order, for whoever reads them, and logged.
package com.adobe.marketing.mobile

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

object MobileCore {
    @JvmStatic
    val dispatchedEvents: MutableList<Event> = CopyOnWriteArrayList()

    @JvmStatic
    fun dispatchEvent(event: Event) {
        dispatchedEvents.add(event)
        Log.d("AdobeMobileCore", "dispatchEvent ${event.name} (${event.type}, ${event.source})")
    }

    /** Keeps the event; no extension here answers it, so the callback gets no response, as at the SDK's timeout. */
    @JvmStatic
    fun dispatchEventWithResponseCallback(event: Event, timeoutMs: Long, callback: (Event?) -> Unit) {
        dispatchEvent(event)
        callback(null)
    }
}
