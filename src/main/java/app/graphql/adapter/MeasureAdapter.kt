/*
 * Maps a JSON object holding a numeric "value" and a string "formattedValue" to PricePerUnit1 and
 * back; neither key is required.
 */
package app.graphql.adapter

import app.content.PricePerUnit1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object MeasureAdapter : FieldResolver<PricePerUnit1> {
    val RESPONSE_NAMES = listOf("value", "formattedValue")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): PricePerUnit1 {
        // Both stay null when their key is missing: {"value": 2.5} alone gives PricePerUnit1(value
        // = 2.5, formattedValue = null).
        var _value: Double? = null
        var _formattedValue: String? = null
        // The loop ends on any selectName result other than 0 or 1, and a repeated key keeps its
        // last value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _value = Adapters.NullableDoubleAdapter.resolveField(reader, customScalarAdapters)
                1 -> _formattedValue = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                else -> break
            }
        }
        return PricePerUnit1(
          value = _value,
          formattedValue = _formattedValue
        )
    }

    override fun emitResult(
        writer: JsonWriter,
        customScalarAdapters: ExecutionContext,
        value: PricePerUnit1
    ) {
        // Both keys are written even when null, in the same order as RESPONSE_NAMES.
        writer.name("value")
        Adapters.NullableDoubleAdapter.emitResult(writer,customScalarAdapters, value.value)
        writer.name("formattedValue")
        Adapters.NullableStringAdapter.emitResult(writer,customScalarAdapters, value.formattedValue)
    }
}
