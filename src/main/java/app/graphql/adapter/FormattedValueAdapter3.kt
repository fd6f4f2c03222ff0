/*
 * Converts a price object with a numeric value and its display string into SalePrice5 and back.
 * Both fields are optional.
 */
package app.graphql.adapter

import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import app.content.SalePrice5
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FormattedValueAdapter3 : FieldResolver<SalePrice5> {

    val RESPONSE_KEYS = listOf("value", "formattedValue")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): SalePrice5 {
        // can be null
        var value: Double? = null
        // can be null
        var formattedValue: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // Any result other than 0 or 1 ends the scan, and unseen fields are left null.
                0 -> value = Adapters.NullableDoubleAdapter.resolveField(reader, customScalarAdapters)
                1 -> formattedValue = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The arguments are positional and put formattedValue before value, the reverse of the key
        // order. The SalePrice5 constructor's parameter order therefore decides which field each
        // one lands in.
        return SalePrice5(formattedValue, value)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: SalePrice5) {
        writer.name("value")
        Adapters.NullableDoubleAdapter.emitResult(writer, customScalarAdapters, value.value)
        writer.name("formattedValue")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.formattedValue)
    }
}
