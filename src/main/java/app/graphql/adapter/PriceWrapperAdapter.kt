/*
 * Reads and writes a ListPrice4 whose only field, price, is a nullable object delegated to
 * PriceAdapter3.
 */
package app.graphql.adapter

import app.content.ListPrice4
import app.content.Price5
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

object PriceWrapperAdapter : l6.a_2<Any> {
    val RESPONSE_NAMES = listOf("price")

    override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): Any {
        var price: Price5? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The i method uses the same nullable(obj(PriceAdapter3, false)) composition, so
                // both directions agree on shape; a missing price reads as ListPrice4(null).
                0 -> price = Adapters.nullable(Adapters.obj(PriceAdapter3, false)).D(reader, customScalarAdapters) as Price5?
                else -> break
            }
        }

        return ListPrice4(price)
    }

    override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: Any) {
        // Anything other than a ListPrice4 fails this cast.
        val _value = value as ListPrice4
        writer.name("price")
        Adapters.nullable(Adapters.obj(PriceAdapter3, false)).i(writer, customScalarAdapters, _value.price)
    }

}
