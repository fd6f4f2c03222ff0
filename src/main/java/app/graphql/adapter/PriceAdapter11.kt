/*
 * Reads and writes ListPrice, which carries one price number under the JSON key price.
 */
package app.graphql.adapter

import app.content.ListPrice
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PriceAdapter11 : FieldResolver<Any> {
    val RESPONSE_KEYS = ParsingUtils.wrapSingleton("price")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var price: Double? = null
        while (true) {
            // Index 0 is the price key. If it never appears, price stays null and ListPrice
            // receives null.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> price = Adapters.DoubleAdapter.resolveField(reader, customScalarAdapters) as Double?
                else -> break
            }
        }
        return ListPrice(price)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        value as ListPrice

        // The single price key is written with DoubleAdapter, the same adapter used for reading.
        writer.name("price")
        Adapters.DoubleAdapter.emitResult(writer, customScalarAdapters, value.price)
    }
}
