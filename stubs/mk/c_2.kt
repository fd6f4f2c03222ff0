// Stand-in for the Urban Airship SDK's JSON type under the coded name the app's compiled parsers use (no registry serves it).
package mk

import com.urbanairship.json.JsonMap

/**
 * Airship's JSON object under its coded name: [b] the member or null, [h] the member or JSON null, [c] all
 * members by name; [Companion.b] the empty object.
 */
class c_2(val map: JsonMap) {
    fun b(key: String): g_2? = map[key]?.let(::g_2)

    fun h(key: String): g_2 = g_2(map.opt(key))

    fun c(): Map<String, g_2> = map.map.mapValues { g_2(it.value) }

    override fun equals(other: Any?): Boolean = other is c_2 && other.map == map

    override fun hashCode(): Int = map.hashCode()

    override fun toString(): String = map.toString()

    companion object {
        /** The shared empty object (Airship's empty map), the default of a job's extras. */
        @JvmField
        val b = c_2(JsonMap.EMPTY_MAP)
    }
}
