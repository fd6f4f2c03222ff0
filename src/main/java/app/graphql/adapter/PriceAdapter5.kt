/*
 * Maps a one-key JSON object such as {"price": 9.99} to ListPrice5 and back. A missing price key
 * leaves the price null instead of failing.
 */
package app.graphql.adapter

import app.content.ListPrice5
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

internal object PriceAdapter5 : FieldResolver<Any?> {
    val fieldNames = listOf("price")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var price: Double? = null
        while (true) {
            // Any key other than price ends the loop, and a repeated price key keeps its last
            // value.
            when (reader.selectName(fieldNames)) {
                0 -> price = Adapters.DoubleAdapter.resolveField(reader, customScalarAdapters)
                else -> break
            }
        }

        return ListPrice5(
                price = price
        )
    }

    /**
     * The cast throws before writing if value is null or not a ListPrice5.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any?) {
        value as ListPrice5

        writer.name("price")
        Adapters.DoubleAdapter.emitResult(writer, customScalarAdapters, value.price)
    }
}
