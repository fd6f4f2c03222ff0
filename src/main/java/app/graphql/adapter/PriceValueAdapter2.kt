/*
 * Converts an Msrp between JSON and its two optional parts, a numeric value read as Double and a
 * formattedValue string. Either may be missing or null, and toJson writes both keys back in that
 * order.
 */
package app.graphql.adapter

import app.content.Msrp
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PriceValueAdapter2 : FieldResolver<Msrp> {
    val RESPONSE_NAMES: List<String> = listOf("value", "formattedValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: ExecutionContext): Msrp {
        var value: Double? = null
        var formattedValue: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> value = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> formattedValue = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Example: {"formattedValue":"2.50","value":2.5} hits index 1 and then index 0, giving
        // Msrp(value=2.5, formattedValue="2.50"). The number and the text are stored side by side;
        // neither is derived from the other here.
        return Msrp(
            value = value,
            formattedValue = formattedValue
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Msrp) {
        writer.name("value")
        Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
        writer.name("formattedValue")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.formattedValue)
    }
}
