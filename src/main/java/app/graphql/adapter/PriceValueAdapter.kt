/*
 * Reads and writes Price3, a price made of three numbers and two strings. resolveField takes names
 * from the reader and matches them against FIELD_NAMES by position. It reads dollarPrice,
 * centPrice and value with DoubleAdapter, and form and currency with StringAdapter. emitResult
 * writes all five back in list order with the same adapters.
 */
package app.graphql.adapter

import app.content.Price3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PriceValueAdapter : FieldResolver<Any> {
    /**
     * Positions 0 to 2 are the numeric fields and positions 3 and 4 are the strings. The when
     * branches rely on this order.
     */
    val FIELD_NAMES =
        listOf(
            "dollarPrice",
            "centPrice",
            "value",
            "form",
            "currency",
        )

    override fun resolveField(
        reader: JsonReader,
        customScalarAdapters: ExecutionContext,
    ): Price3 {
        var dollarPrice: Double? = null
        var centPrice: Double? = null
        // This local value is unrelated to the value parameter of emitResult.
        var value: Double? = null
        var form: String? = null
        var currency: String? = null

        while (true) {
            // For {"currency":"USD","value":12.5} the matches are 4 then 2, so value becomes 12.5,
            // currency becomes USD and the rest stay null.
            when (reader.selectName(FIELD_NAMES)) {
                0 ->
                    dollarPrice =
                        Adapters.DoubleAdapter.resolveField(reader, customScalarAdapters)
                1 ->
                    centPrice =
                        Adapters.DoubleAdapter.resolveField(reader, customScalarAdapters)
                2 ->
                    value =
                        Adapters.DoubleAdapter.resolveField(reader, customScalarAdapters)
                3 ->
                    form =
                        Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                4 ->
                    currency =
                        Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                else ->
                    return Price3(
                        dollarPrice = dollarPrice,
                        centPrice = centPrice,
                        value = value,
                        form = form,
                        currency = currency,
                    )
            }
        }
    }

    override fun emitResult(
        writer: JsonWriter,
        customScalarAdapters: ExecutionContext,
        value: Any,
    ) {
        // Any argument that is not a Price3 makes the cast throw ClassCastException.
        val result = value as Price3

        writer.name("dollarPrice")
        Adapters.DoubleAdapter.emitResult(writer, customScalarAdapters, result.dollarPrice)
        writer.name("centPrice")
        Adapters.DoubleAdapter.emitResult(writer, customScalarAdapters, result.centPrice)
        writer.name("value")
        Adapters.DoubleAdapter.emitResult(writer, customScalarAdapters, result.value)
        writer.name("form")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, result.form)
        writer.name("currency")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, result.currency)
    }
}
