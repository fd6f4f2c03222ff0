/*
 * Reads and writes a SortOption holding optional id, label and sortOrder strings. All three use
 * the nullable string adapter, so a missing or null key leaves that field null, and a repeated key
 * keeps the last value read. toJson writes the three keys in list order as name/value pairs inside
 * an object the caller opens.
 */
package app.graphql.adapter

import app.content.SortOption
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object OptionAdapter4 : FieldResolver<SortOption> {
    val RESPONSE_NAMES: List<String> = listOf("id", "label", "sortOrder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: ExecutionContext): SortOption {
        var id: String? = null
        var label: String? = null
        var sortOrder: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> sortOrder = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Example: {"label":"Price","id":"p"} yields SortOption(id="p", label="Price",
        // sortOrder=null), and the input key order does not matter.
        return SortOption(
            id = id,
            label = label,
            sortOrder = sortOrder
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: SortOption) {
        writer.name("id")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("label")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("sortOrder")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.sortOrder)
    }
}
