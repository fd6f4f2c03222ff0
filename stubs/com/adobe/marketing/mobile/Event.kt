// Stand-in for the Adobe Experience Platform SDK's event (com.adobe.marketing.mobile.Event), which no
// registry here serves. Only the members the app calls: a named event with its type, source and data.
package com.adobe.marketing.mobile

import java.util.UUID

class Event private constructor(
    val name: String,
    val type: String,
    val source: String,
    val eventData: Map<String, Any?>?,
    val mask: Array<String>?,
) {
    val uniqueIdentifier: String = UUID.randomUUID().toString()
    val timestamp: Long = System.currentTimeMillis()

    class Builder @JvmOverloads constructor(
        private val name: String,
        private val type: String,
        private val source: String,
        private val mask: Array<String>? = null,
    ) {
        private var data: Map<String, Any?>? = null

        fun setEventData(data: Map<String, Any?>?): Builder {
            this.data = data?.toMap()
            return this
        }

        fun build(): Event = Event(name, type, source, data, mask)
    }
}
