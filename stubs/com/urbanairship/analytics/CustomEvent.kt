// Stand-in for the Urban Airship SDK's analytics (com.urbanairship.analytics), which no registry here serves: a
// custom event (its name and properties) and the shared instance's analytics, which keeps the events tracked and
// the screens shown, in order; there is no Airship server here to send them to.
package com.urbanairship.analytics

import com.urbanairship.UAirship
import com.urbanairship.json.JsonMap
import java.util.concurrent.CopyOnWriteArrayList

class CustomEvent private constructor(val eventName: String, val properties: JsonMap) {
    fun track() = UAirship.shared().analytics.addEvent(this)

    class Builder(private val eventName: String) {
        private var properties = JsonMap.EMPTY_MAP

        fun setProperties(properties: JsonMap) = apply { this.properties = properties }

        fun build() = CustomEvent(eventName, properties)
    }

    companion object {
        @JvmStatic
        fun newBuilder(eventName: String) = Builder(eventName)
    }
}

class Analytics {
    val events: MutableList<CustomEvent> = CopyOnWriteArrayList()
    val screens: MutableList<String> = CopyOnWriteArrayList()

    fun addEvent(event: CustomEvent) {
        events.add(event)
    }

    fun trackScreen(screen: String?) {
        if (screen != null) screens.add(screen)
    }
}
