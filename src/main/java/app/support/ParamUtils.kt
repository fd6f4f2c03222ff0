/*
 * Holds standalone helpers: a query-string parser, a registry element lookup, null-or-empty checks
 * and a theme attribute resolver.
 */
package app.support

import android.content.Context
import jj.ElementRegistry
import jj.RegistryState
import Ld.OfferComposables
import pj.RegistryElement
import java.util.HashMap

fun parseQueryString(query: String): HashMap<String, String>? {
    val parsed = HashMap<String, String>()
    // A blank query gives null, while a query with no usable pairs gives an empty map.
    if (OfferComposables.isBlank(query)) {
        return null
    }
    val pairs = query.split("&")
    for (pair in pairs) {
        if (OfferComposables.isBlank(pair)) {
            continue
        }
        // Splits at the first = only, so a=b=c maps a to b=c. Pairs with no =, an empty key or an
        // empty value are dropped, and a repeated key keeps its last value.
        val keyValue = pair.split("=", limit = 2)
        if (keyValue.size == 2 && keyValue[0].isNotEmpty() && keyValue[1].isNotEmpty()) {
            parsed[keyValue[0]] = keyValue[1]
        }
    }
    return parsed
}

fun findMapValue(registry: ElementRegistry, identifier: String): RegistryElement? {
    val state = registry.holder.state
    // The cast throws if the state holds another type; a missing identifier or an element of
    // another type gives null.
    val currentState = state.value as RegistryState
    val accessor = currentState.elements.get(identifier)
    return (accessor as? RegistryElement)
}

fun isListEmpty(list: List<*>?): Boolean {
    return list == null || list.isEmpty()
}

fun isMapEmpty(map: Map<*, *>?): Boolean {
    return map == null || map.isEmpty()
}

fun resolveResourceId(context: Context, attr: Int): Int {
    // Reads attr from the android.R.style.Animation_Activity style and gives -1 when it has no
    // resource. The array is recycled after the read, before returning.
    val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
    val resourceId = array.getResourceId(0, -1)
    array.recycle()
    return resourceId
}
