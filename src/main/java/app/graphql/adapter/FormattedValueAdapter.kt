/*
 * Reads and writes a Price2 made of an optional numeric value and its optional formatted text.
 * Neither field is required, so an empty object yields a Price2 with both fields null. emitResult
 * always writes value before formattedValue, whatever order the input had.
 */
package app.graphql.adapter

import app.content.Price2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object FormattedValueAdapter : FieldResolver<Any> {

    val RESPONSE_NAMES = listOf("value", "formattedValue")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var value: Double? = null
        var formattedValue: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> value = Adapters.NullableDoubleAdapter.resolveField(reader, customScalarAdapters)
                1 -> formattedValue = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                else -> {
                    // Named arguments keep each value on the right parameter, whatever order
                    // Price2 declares them in.
                    return Price2(formattedValue = formattedValue, value = value)
                }
            }
        }
    }

    /**
     * Nothing here opens or closes an object; only the two name/value pairs are written.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        val price2 = value as Price2
        writer.name("value")
        Adapters.NullableDoubleAdapter.emitResult(writer, customScalarAdapters, price2.value)
        writer.name("formattedValue")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, price2.formattedValue)
    }
}
