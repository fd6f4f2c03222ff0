// Stand-in for the Adobe SDK's JSON array helper: g maps every item of an array with a reader.
package B5

import org.json.JSONArray

object g_2 {
    @JvmStatic
    fun <T> g(array: JSONArray, reader: (Any?) -> T): List<T> = List(array.length()) { reader(array.get(it)) }
}
