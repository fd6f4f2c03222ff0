/*
 * A chainable map of analytics attributes. Each add writes into one shared HashMap and returns the
 * same set, so calls can be chained, and merging copies another set's entries into it.
 */
package com.dorsazo.bbw.bbw_mobile_application.analytics

import java.util.HashMap

open class AnalyticsAttributeSet {

    private val attributes: HashMap<String, String?> = HashMap()

    @get:JvmName("attributeMap")
    val attributeMap
        get() = attributes

    fun getAttributeMap() = attributes

    val attributeMapView: Map<String, String?>
        get() = attributes

    fun add(key: String, value: String?):AnalyticsAttributeSet {
        attributes.put(key,value)
        return this
    }

    /** [add] under the name the screens' event parameters use. */
    fun put(key: String, value: String?) = add(key, value)

    fun add(attributeSet: AnalyticsAttributeSet?):AnalyticsAttributeSet{
        // A null set is ignored. On a duplicate key, the incoming set's value replaces the
        // existing one.
        attributeSet?.let { attributes.putAll(attributeSet.attributeMapView) }
        return this
    }
}
