// Stand-in for the Urban Airship SDK's JSON type under the coded name the app's compiled parsers use (no registry serves it).
package mk

import com.urbanairship.json.JsonList

/** Airship's JSON array under its coded name. */
class b_2(val list: JsonList) {
    override fun equals(other: Any?): Boolean = other is b_2 && other.list == list

    override fun hashCode(): Int = list.hashCode()

    override fun toString(): String = list.toString()
}
