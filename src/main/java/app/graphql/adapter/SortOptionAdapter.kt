/*
 * Converts SortOption (imported as SortOption3), three optional strings, between JSON and the
 * object through the a_2 methods D and i.
 */
package app.graphql.adapter

import app.content.SortOption as SortOption3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object SortOptionAdapter : a_2<Any> {
    val RESPONSE_NAMES = listOf("id", "label", "sortOrder")

    override fun D(reader: JsonReader, customScalarAdapters: j_2): SortOption3 {
        var id: String? = null
        var label: String? = null
        var sortOrder: String? = null
        // Branches 0, 1 and 2 follow the RESPONSE_NAMES order, and any other selectName result
        // ends the loop. Nothing is required afterwards, so an empty object yields all three
        // fields null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                1 -> label = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                2 -> sortOrder = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                else -> break
            }
        }

        return SortOption3(
            id = id,
            label = label,
            sortOrder = sortOrder,
        )
    }

    /**
     * Values that are not SortOption3 fail the cast with ClassCastException. id, label and
     * sortOrder are always written, nulls included, in list order.
     */
    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any) {
        value as SortOption3

        writer.name("id")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.id)

        writer.name("label")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.label)

        writer.name("sortOrder")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.sortOrder)
    }
}
