/*
 * Converts a list price entry between JSON and ListPrice2. The entry holds a nested formatted
 * price handled by PriceDisplayAdapter, a pricebook string and an integer quantity, all optional.
 */
package app.graphql.adapter

import app.content.ListPrice2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters.NullableIntAdapter
import graphql.core.Adapters.NullableStringAdapter
import graphql.core.Adapters.nullable
import graphql.core.Adapters.obj
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PriceAdapter14 : FieldResolver<ListPrice2> {
  val RESPONSE_NAMES =
      listOf("price", "pricebook", "quantity")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): ListPrice2 {
    var price: app.content.PriceFormatted? = null
    var pricebook: String? = null
    var quantity: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null gives a null price; otherwise PriceDisplayAdapter reads the nested object,
        // and the result is cast to PriceFormatted.
        0 -> price = nullable(obj(PriceDisplayAdapter, false)).decode(reader, customScalarAdapters) as app.content.PriceFormatted?
        1 -> pricebook = NullableStringAdapter.decode(reader, customScalarAdapters)
        // quantity is a nullable integer with no range check here, so zero or negative values pass
        // through unchanged.
        2 -> quantity = NullableIntAdapter.decode(reader, customScalarAdapters)
        else -> break
      }
    }
    return ListPrice2(
      price =  price,
      pricebook =  pricebook,
      quantity =  quantity
    )
  }

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    `value`: ListPrice2,
  ) {
    // The writer must already be inside an object. The nested price goes through the same nullable
    // wrapper used on decode.
    writer.name("price")
    nullable(obj(PriceDisplayAdapter, false)).encode(writer, customScalarAdapters, value.price)

    writer.name("pricebook")
    NullableStringAdapter.encode(writer, customScalarAdapters, value.pricebook)

    writer.name("quantity")
    NullableIntAdapter.encode(writer, customScalarAdapters, value.quantity)
  }
}
