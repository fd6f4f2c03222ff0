/*
 * Maps Price6 to and from a JSON object with optional dollarPrice and centPrice numbers, read in
 * any order and written in KEYS order.
 */
package app.graphql.adapter

import app.content.Price6
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

public object PriceAdapter7 : a_2<Price6> {
  public val KEYS = listOf(
        "dollarPrice", "centPrice"
    )

  override fun D(reader: JsonReader, customScalarAdapters: j_2): Price6
      {
    var dollarPrice: Double? = null
    var centPrice: Double? = null

    while (true) {
      when(reader.selectName(KEYS)) {
        0 -> dollarPrice = Adapters.NullableDoubleAdapter.D(reader, customScalarAdapters) as Double?
        1 -> centPrice = Adapters.NullableDoubleAdapter.D(reader, customScalarAdapters) as Double?
        else -> break
      }
    }

    // Absent keys stay null; for example, an object with only centPrice 99.0 gives dollarPrice
    // null and centPrice 99.0.
    return Price6(
	dollarPrice = dollarPrice,
	centPrice = centPrice
)
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: j_2,
    `value`: Price6
  ) {
    // Both names are written every time, followed by whatever the nullable double adapter emits
    // for the value, including null.
    writer.name("dollarPrice")
    Adapters.NullableDoubleAdapter.i(writer, customScalarAdapters, value.dollarPrice)
    writer.name("centPrice")
    Adapters.NullableDoubleAdapter.i(writer, customScalarAdapters, value.centPrice)
  }
}
