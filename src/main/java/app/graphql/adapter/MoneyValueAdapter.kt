/*
 * Maps a JSON object with optional value and formattedValue fields to PricePerUnit and writes both
 * back, value first.
 */
package app.graphql.adapter

import app.content.PricePerUnit
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

object MoneyValueAdapter : l6.a_2<Any> {
    val RESPONSE_NAMES = listOf("value", "formattedValue")

    override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): Any {
        var value: Double? = null
        var formattedValue: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> value = Adapters.NullableDoubleAdapter.D(reader, customScalarAdapters) as Double?
                1 -> formattedValue = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                else -> break
            }
        }

        // PricePerUnit takes formattedValue before value, the reverse of RESPONSE_NAMES, so
        // reordering either side means keeping this call matched. For example
        // {"value":9.99,"formattedValue":"9,99"} gives PricePerUnit("9,99", 9.99).
        return PricePerUnit(formattedValue, value)
    }

    override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: Any) {
        // Writing follows RESPONSE_NAMES order rather than the constructor's order, and
        // writer.name runs for both fields even when their values are null.
        val _value = value as PricePerUnit
        writer.name("value")
        Adapters.NullableDoubleAdapter.i(writer, customScalarAdapters, _value.value)
        writer.name("formattedValue")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, _value.formattedValue)
    }
}
