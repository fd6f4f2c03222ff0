/*
 * Maps an object holding an optional number and its formatted string to SalePrice2 and back. It
 * uses the same field layout that AmountAdapter uses for SalePrice3.
 */
package app.graphql.adapter

import app.content.SalePrice2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PriceAdapter4 : Adapter<Any> {

    val RESPONSE_NAMES =
        listOf("value", "formattedValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var value: Double? = null
        var formattedValue: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // value goes through NullableDoubleAdapter, so a JSON null gives null. For
                // example, {"value": 19.5, "formattedValue": null} gives a SalePrice2 with value
                // 19.5 and a null formattedValue.
                0 -> value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters) as Double?
                1 -> formattedValue = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                else -> break
            }
        }
        return SalePrice2(value = value, formattedValue = formattedValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any,
    ) {
        // toJson writes value before formattedValue, matching the RESPONSE_NAMES order, and it
        // emits both names even when they are null.
        value as SalePrice2
        writer.name("value")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
        writer.name("formattedValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.formattedValue)
    }
}
