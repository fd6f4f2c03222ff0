/*
 * Converts between Price12 and a JSON object holding a numeric value and its display text,
 * formattedValue. D reads the keys in any order through selectName and leaves absent keys null. i
 * always writes value before formattedValue and passes nulls through the nullable adapters.
 */
package app.graphql.adapter

import app.content.Price12
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

internal object FormattedNumberAdapter : a_2<Price12> {
    val fieldNames: List<String> = listOf(
        "value",
        "formattedValue"
    )

    override fun D(reader: JsonReader, customScalarAdapters: j_2): Price12 {
        var value: Double? = null
        var formattedValue: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // Index 0 is "value", read through Adapters.NullableDoubleAdapter as a Double, while index 1 is a string.
                0 -> value = Adapters.NullableDoubleAdapter.D(reader, customScalarAdapters)
                1 -> formattedValue = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                else -> break
            }
        }

        // Nothing ties the two fields together here: a payload with only formattedValue decodes
        // with value null, and the text is never parsed into the number.
        return Price12(
            value = value,
            formattedValue = formattedValue,
        )
    }

    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Price12) {
        writer.name("value")
        Adapters.NullableDoubleAdapter.i(writer, customScalarAdapters, value.value)
        writer.name("formattedValue")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.formattedValue)
    }
}
