/*
 * Maps a label/value pair of optional strings to VideoBadgePosition3 and back: D stores whichever
 * of the two keys selectName matches and returns once the object ends, and i writes label and then
 * value.
 */
package app.graphql.adapter

import app.content.VideoBadgePosition3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object OptionAdapter3 : a_2<Any> {
    val fieldNames = listOf(
        "label",
        "value",
    )

    override fun D(reader: JsonReader, customScalarAdapters: j_2): Any {
        var label: String? = null
        var value: String? = null
        // No key is required, so an empty object yields VideoBadgePosition3 with both properties
        // null, and a repeated "label" keeps the later string.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> label = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                1 -> value = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                else -> return VideoBadgePosition3(
                    label = label,
                    value = value,
                )
            }
        }
    }

    override fun i(
        writer: JsonWriter,
        customScalarAdapters: j_2,
        value: Any,
    ) {
        value as VideoBadgePosition3
        writer.name("label")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.label)
        writer.name("value")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.value)
    }
}
