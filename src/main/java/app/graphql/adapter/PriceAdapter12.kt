/*
 * Converts Price7 between JSON and objects. It carries three nullable numbers (dollarPrice,
 * centPrice, value) and two nullable strings (form, currency). D reads them in any order and i
 * writes them in list order. Each number is stored as given, and no price is derived from another.
 */
package app.graphql.adapter

import app.content.Price7
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

@Suppress("UNCHECKED_CAST")
object PriceAdapter12 : a_2<Price7> {
  /**
   * The list order is the index each when branch matches, and also the constructor argument order
   * used on return.
   */
  val FIELD_NAMES = listOf("dollarPrice", "centPrice", "value", "form", "currency")
  override fun D(reader: JsonReader, customScalarAdapters: j_2): Price7 {
    var _dollarPrice: Double? = null
    var _centPrice: Double? = null
    var _value: Double? = null
    var _form: String? = null
    var _currency: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _dollarPrice = Adapters.NullableDoubleAdapter.D(reader, customScalarAdapters)
        1 -> _centPrice = Adapters.NullableDoubleAdapter.D(reader, customScalarAdapters)
        2 -> _value = Adapters.NullableDoubleAdapter.D(reader, customScalarAdapters)
        3 -> _form = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        4 -> _currency = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        else -> break
      }
    }
    // For {"currency":"USD","centPrice":1999.0} this returns Price7(null, 1999.0, null, null,
    // "USD"), since keys that never appear stay null.
    return Price7(_dollarPrice, _centPrice, _value, _form, _currency)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Price7) {
    writer.name("dollarPrice")
    Adapters.NullableDoubleAdapter.i(writer, customScalarAdapters, value.dollarPrice)
    writer.name("centPrice")
    Adapters.NullableDoubleAdapter.i(writer, customScalarAdapters, value.centPrice)
    writer.name("value")
    Adapters.NullableDoubleAdapter.i(writer, customScalarAdapters, value.value)
    writer.name("form")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.form)
    writer.name("currency")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.currency)
  }

}
