// Stand-in for the Urban Airship SDK's JSON type under the coded name the app's compiled parsers use (no registry serves it).
package mk

import com.urbanairship.json.JsonValue

/**
 * Airship's JSON value (stubs/com/urbanairship/json) under the coded name the compiled parsers hold it by, with
 * its readers under their coded names: [v] the object (throws when it isn't one), [r] the object or an empty one,
 * [q] the list or an empty one, [o] the string or "", [d]/[l]/[f]/[h]/[i] the value as that type or the default.
 */
class g_2(val value: JsonValue) {
    fun v(): c_2 = value.getMap()?.let(::c_2) ?: throw a_2("Expected map: $value", null)

    fun r(): c_2 = c_2(value.optMap())

    fun q(): b_2 = b_2(value.optList())

    fun o(): String = value.optString()

    fun d(defaultValue: Boolean): Boolean = value.getBoolean(defaultValue)

    fun l(defaultValue: Long): Long = value.getLong(defaultValue)

    fun f(defaultValue: Double): Double = value.getDouble(defaultValue)

    fun h(defaultValue: Float): Float = value.getFloat(defaultValue)

    fun i(defaultValue: Int): Int = value.getInt(defaultValue)

    override fun equals(other: Any?): Boolean = other is g_2 && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value.toString()

    companion object {
        /** Wraps a value (a map, list, string, number, boolean or null) as JSON; one that can't be is JSON null. */
        @JvmStatic
        fun E(value: Any?): g_2 = g_2(JsonValue.wrapOpt(value))
    }
}
