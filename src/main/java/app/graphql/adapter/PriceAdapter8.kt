/*
 * Maps a price made of two optional Double fields, dollarPrice and centPrice, to and from
 * PriceWithCents. A missing key leaves its field null, and emitResult writes both keys every time.
 */
package app.graphql.adapter

import app.content.PriceWithCents
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PriceAdapter8 : FieldResolver<PriceWithCents> {
    val RESPONSE_NAMES = listOf("dollarPrice", "centPrice")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): PriceWithCents {
        var dollarPrice: Double? = null
        var centPrice: Double? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Both branches use the nullable Double adapter, so neither field is required and
                // no assertNonNull check follows the loop.
                0 -> dollarPrice = Adapters.NullableDoubleAdapter.resolveField(reader, customScalarAdapters)
                1 -> centPrice = Adapters.NullableDoubleAdapter.resolveField(reader, customScalarAdapters)
                else -> break
            }
        }

        // Positional order here is dollarPrice then centPrice; swapping them would still compile,
        // since both are Double?.
        return PriceWithCents(dollarPrice, centPrice)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: PriceWithCents) {
        writer.name("dollarPrice")
        Adapters.NullableDoubleAdapter.emitResult(writer, customScalarAdapters, value.dollarPrice)

        writer.name("centPrice")
        Adapters.NullableDoubleAdapter.emitResult(writer, customScalarAdapters, value.centPrice)
    }
}
