// Stand-in for the Adobe Experience Platform SDK's event as the app's coded calls build it (name, id,
// source, type, timestamp, data, mask, response id, each set on its own field), handed on as an [Event].
package com.adobe.marketing.mobile

class n_2 {
    @JvmField var a: String? = null
    @JvmField var b: String? = null
    @JvmField var c: String? = null
    @JvmField var d: String? = null
    @JvmField var f: Long = 0L
    @JvmField var g: Map<String, Any?>? = null
    @JvmField var h: Array<String>? = null
    @JvmField var i: String? = null

    fun toEvent(): Event = Event.Builder(a.orEmpty(), d.orEmpty(), c.orEmpty(), h).setEventData(g).build()
}
