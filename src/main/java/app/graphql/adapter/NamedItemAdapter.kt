/*
 * Converts TextSearchSuggestion2, an optional id and name pair, between JSON and the object
 * through D and i.
 */
package app.graphql.adapter

import app.content.TextSearchSuggestion2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object NamedItemAdapter : a_2<Any> {
    val RESPONSE_NAMES = listOf("id", "name")

    override fun D(reader: JsonReader, customScalarAdapters: j_2): TextSearchSuggestion2 {
        var id: String? = null
        var name: String? = null
        // Exits on any selectName result other than 0 or 1. A name seen twice keeps its last
        // value, and an empty object gives both fields null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                1 -> name = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                else -> break
            }
        }

        return TextSearchSuggestion2(
            id = id,
            name = name,
        )
    }

    /**
     * value must be a TextSearchSuggestion2, or the cast throws ClassCastException.
     */
    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any) {
        value as TextSearchSuggestion2

        writer.name("id")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.id)

        writer.name("name")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.name)
    }
}
