/*
 * Converts a price given as separate dollar and cent numbers into PriceDollarCent and back. Both
 * parts are optional doubles.
 */
package app.graphql.adapter

import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import app.content.PriceDollarCent
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PriceAdapter9 : FieldResolver<PriceDollarCent> {

    val RESPONSE_KEYS = listOf("dollarPrice", "centPrice")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): PriceDollarCent {
        // can be null
        var dollarPrice: Double? = null
        // can be null
        var centPrice: Double? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // Both parts go through NullableDoubleAdapter, so a JSON null or an absent key
                // leaves that part null. The scan ends on any result other than 0 or 1.
                0 -> dollarPrice = Adapters.NullableDoubleAdapter.resolveField(reader, customScalarAdapters)
                1 -> centPrice = Adapters.NullableDoubleAdapter.resolveField(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The arguments are positional in key order: dollars first, then cents.
        return PriceDollarCent(dollarPrice, centPrice)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: PriceDollarCent) {
        writer.name("dollarPrice")
        Adapters.NullableDoubleAdapter.emitResult(writer, customScalarAdapters, value.dollarPrice)
        writer.name("centPrice")
        Adapters.NullableDoubleAdapter.emitResult(writer, customScalarAdapters, value.centPrice)
    }
}
