/*
 * Converts between a JSON object holding a number and its display string and a SalePrice3.
 * fromJson fills the two fields in whatever order they arrive, and toJson writes them back in a
 * fixed order. Both methods handle the fields only, so the reader or writer must already be inside
 * the object.
 */
package app.graphql.adapter

import app.content.SalePrice3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AmountAdapter : Adapter<Any> {

    /**
     * Each name's position here is the index that selectName returns, so it must match the branch
     * numbers in fromJson.
     */
    val RESPONSE_NAMES =
        listOf("value", "formattedValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var value: Double? = null
        var formattedValue: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters) as Double?
                1 -> formattedValue = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                else -> break
            }
        }
        return SalePrice3(value = value, formattedValue = formattedValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any,
    ) {
        // Any other type makes this cast throw before anything is written.
        value as SalePrice3
        writer.name("value")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
        writer.name("formattedValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.formattedValue)
    }
}
