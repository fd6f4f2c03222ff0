/*
 * Reads a price object of three numbers and two strings into Price23 and writes it back in the
 * order of fieldNames. Every field is optional, so an empty object yields a Price23 with all five
 * values null. The field list and branch layout match PriceVariantAdapter, which builds Price32
 * instead.
 */
package app.graphql.adapter

import app.content.Price23
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PriceAdapter6 : FieldResolver<Any> {
    val fieldNames = listOf("dollarPrice", "centPrice", "value", "form", "currency")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        // dollarPrice, centPrice and value are each read as Double on their own. Nothing here
        // relates them to each other, so whatever combination the input holds is kept as given.
        var dollarPrice: Double? = null
        var centPrice: Double? = null
        var value_: Double? = null
        var form: String? = null
        var currency: String? = null
        while (true) {
            // Index 2 is "value", stored in value_; any result other than 0 to 4 ends the loop.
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
        return Price23(
            dollarPrice = dollarPrice,
            centPrice = centPrice,
            value = value_,
            form = form,
            currency = currency,
        )
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        // Throws ClassCastException if value is not a Price23, even when it is the similarly
        // shaped Price32.
        value as Price23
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
