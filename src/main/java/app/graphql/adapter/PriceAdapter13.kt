/*
 * Converts a price record with three numeric amounts and two optional strings to and from Price8.
 * emitResult writes the five names in fieldNames order. resolveField takes them in any order by
 * index and returns once selectName gives an index outside 0..4, leaving unseen fields null. No
 * field is checked for presence.
 */
package app.graphql.adapter

import app.content.Price8
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PriceAdapter13 : FieldResolver<Any?> {
  /**
   * Indices 0..4 here are the branch numbers in resolveField; reordering the list without the
   * branches would store values in the wrong locals.
   */
  val fieldNames =
    listOf("dollarPrice", "centPrice", "value", "form", "currency")

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    value: Any?
  ) {
    // The cast throws for null or non-Price8 values.
    val node = value as Price8
    writer.name("dollarPrice")
    Adapters.DoubleAdapter.emitResult(writer, customScalarAdapters, node.dollarPrice)
    writer.name("centPrice")
    Adapters.DoubleAdapter.emitResult(writer, customScalarAdapters, node.centPrice)
    writer.name("value")
    Adapters.DoubleAdapter.emitResult(writer, customScalarAdapters, node.value)
    writer.name("form")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, node.form)
    writer.name("currency")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, node.currency)
  }

  /**
   * For {"currency":"USD","value":12.5}, selectName yields 4 then 2, producing
   * Price8(dollarPrice=null, centPrice=null, value=12.5, form=null, currency="USD").
   */
  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Price8 {
    var dollarPrice: Double? = null
    var centPrice: Double? = null
    var value: Double? = null
    var form: String? = null
    var currency: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> dollarPrice = Adapters.DoubleAdapter.resolveField(reader, customScalarAdapters)
        1 -> centPrice = Adapters.DoubleAdapter.resolveField(reader, customScalarAdapters)
        2 -> value = Adapters.DoubleAdapter.resolveField(reader, customScalarAdapters)
        3 -> form = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        4 -> currency = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        else -> {
          return Price8(
            dollarPrice = dollarPrice,
            centPrice = centPrice,
            value = value,
            form = form,
            currency = currency
          )
        }
      }
    }
  }
}
