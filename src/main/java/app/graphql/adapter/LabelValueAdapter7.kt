/*
 * Converts ImageBadgePosition, a label and a value that are both optional strings, to and from
 * JSON. D maps index 0 to label and 1 to value, and builds the object on any other selectName
 * result. i writes "label" and then "value".
 */
package app.graphql.adapter

import app.content.ImageBadgePosition
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

/**
 * [ImageBadgePosition] adapter.
 */
object LabelValueAdapter7 : a_2<Any> {
    override fun D(reader: JsonReader, customScalarAdapters: j_2): Any? {
        var label: String? = null
        var value: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> label = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                1 -> value = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                else ->
                    return ImageBadgePosition(
                        label = label,
                        value = value,
                    )
            }
        }
    }

    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any?) {
        value as ImageBadgePosition
        writer.name("label")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.label)
        writer.name("value")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.value)
    }

    /**
     * label is index 0 and value is index 1. Swapping these names without swapping the branches in
     * D would put each string in the other field.
     */
    @JvmField
    val RESPONSE_FIELDS = listOf(
        "label",
        "value",
    )
}
