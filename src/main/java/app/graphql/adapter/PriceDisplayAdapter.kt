/*
 * Reads a price object with a numeric value and a formattedValue string into PriceFormatted, and
 * writes it back under the same two keys.
 */
package app.graphql.adapter

import app.content.PriceFormatted
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PriceDisplayAdapter : FieldResolver<Any> {
    val RESPONSE_KEYS: List<String> = listOf("value", "formattedValue")
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var value: Double? = null
        var formattedValue: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // value goes through DoubleAdapter, so {"value": 4.5, "formattedValue": "$4.50"}
                // gives value 4.5 and formattedValue "$4.50".
                0 -> value = Adapters.DoubleAdapter.resolveField(reader, customScalarAdapters) as Double?
                1 -> formattedValue = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?
                else -> break
            }
        }
        // PriceFormatted takes formattedValue first and value second, the reverse of the key order
        // in RESPONSE_KEYS.
        return PriceFormatted(formattedValue, value)
    }

    /**
     * Writes value before formattedValue, following RESPONSE_KEYS rather than the constructor
     * order.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        val value = value as PriceFormatted
        writer.name("value")
        Adapters.DoubleAdapter.emitResult(writer, customScalarAdapters, value.value)
        writer.name("formattedValue")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.formattedValue)
    }
}
