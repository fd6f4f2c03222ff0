/*
 * Converts a five-field price object to Price32 and back. The names, types and order are the same
 * as in PriceAdapter6, so only the produced and expected class differs. Fields are read by name in
 * any order, left null when missing, and written back in fieldNames order.
 */
package app.graphql.adapter

import app.content.Price32
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PriceVariantAdapter : FieldResolver<Any> {
    /**
     * A name's position is its branch number: "dollarPrice" 0, "centPrice" 1, "value" 2, "form" 3,
     * "currency" 4.
     */
    val fieldNames = listOf("dollarPrice", "centPrice", "value", "form", "currency")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var dollarPrice: Double? = null
        var centPrice: Double? = null
        var value_: Double? = null
        var form: String? = null
        var currency: String? = null
        while (true) {
            val res = reader.selectName(fieldNames)
            when (res) {
                0 -> dollarPrice = Adapters.NullableDoubleAdapter.resolveField(reader, customScalarAdapters)
                1 -> centPrice = Adapters.NullableDoubleAdapter.resolveField(reader, customScalarAdapters)
                2 -> value_ = Adapters.NullableDoubleAdapter.resolveField(reader, customScalarAdapters)
                3 -> form = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                4 -> currency = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                else -> break
            }
        }
        // If a key repeats, the later value wins, since each branch simply reassigns its local.
        return Price32(
            dollarPrice = dollarPrice,
            centPrice = centPrice,
            value = value_,
            form = form,
            currency = currency,
        )
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        // Only a Price32 is accepted; passing a Price23 from PriceAdapter6 fails at this cast with
        // ClassCastException.
        value as Price32
        writer.name("dollarPrice")
        Adapters.NullableDoubleAdapter.emitResult(writer, customScalarAdapters, value.dollarPrice)
        writer.name("centPrice")
        Adapters.NullableDoubleAdapter.emitResult(writer, customScalarAdapters, value.centPrice)
        writer.name("value")
        Adapters.NullableDoubleAdapter.emitResult(writer, customScalarAdapters, value.value)
        writer.name("form")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.form)
        writer.name("currency")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.currency)
    }
}
