/*
 * Converts a price entry of three optional fields to and from JSON: a Double price, a pricebook
 * string and an Int quantity. resolveField stores each by its index in RESPONSE_NAMES and returns
 * ListPriceInfo when selectName gives an index with no branch. emitResult writes the fields in the
 * same order with matching nullable adapters.
 */
package app.graphql.adapter

import app.content.ListPriceInfo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PriceAdapter10 : FieldResolver<ListPriceInfo> {
  /**
   * Order fixes the branches: price 0, pricebook 1, quantity 2.
   */
  val RESPONSE_NAMES = listOf("price", "pricebook", "quantity")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext):
      ListPriceInfo {
    // Read with the Double adapter, so a JSON number such as 19.99 is kept as a single Double
    // value.
    var price: Double? = null
    var pricebook: String? = null
    var quantity: Int? = null
    while (
      true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->
          price =
            Adapters.NullableDoubleAdapter.resolveField(
              reader,
              customScalarAdapters,
            )
        1 ->
          pricebook =
            Adapters.NullableStringAdapter.resolveField(
              reader,
              customScalarAdapters,
            )
        // quantity is the last branch; any other index returns the record built so far, with
        // unseen fields still null.
        2 ->
          quantity =
            Adapters.NullableIntAdapter.resolveField(
              reader,
              customScalarAdapters,
            )
        else ->
          return ListPriceInfo(
            price = price,
            pricebook = pricebook,
            quantity = quantity,
          )
      }
    }
  }

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    value: ListPriceInfo,
  ) {
    writer.name("price")
    Adapters.NullableDoubleAdapter.write(
      writer,
      customScalarAdapters,
      value.price,
    )
    writer.name("pricebook")
    Adapters.NullableStringAdapter.write(
      writer,
      customScalarAdapters,
      value.pricebook,
    )
    writer.name("quantity")
    Adapters.NullableIntAdapter.write(
      writer,
      customScalarAdapters,
      value.quantity,
    )
  }
}
