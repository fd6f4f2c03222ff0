// Stand-in for the Tealium SDK's dispatches (com.tealium.dispatcher), which no registry here serves: an
// event or a screen view with its data.
package com.tealium.dispatcher

interface Dispatch {
    fun payload(): Map<String, Any?>
}

class TealiumEvent(val eventName: String, val data: Map<String, Any>? = null) : Dispatch {
    override fun payload(): Map<String, Any?> = LinkedHashMap<String, Any?>(data ?: emptyMap()).apply {
        put("tealium_event_type", "event")
        put("tealium_event", eventName)
    }
}

class TealiumView(val viewName: String, val data: Map<String, Any>? = null) : Dispatch {
    override fun payload(): Map<String, Any?> = LinkedHashMap<String, Any?>(data ?: emptyMap()).apply {
        put("tealium_event_type", "view")
        put("tealium_event", viewName)
        put("screen_title", viewName)
    }
}
