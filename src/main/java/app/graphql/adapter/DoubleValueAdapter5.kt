/*
 * Reads and writes a Price made of one nullable number under the key "value"; if the key is
 * absent, the loop ends with nothing matched and Price holds null.
 */
package app.graphql.adapter

import app.content.Price
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object DoubleValueAdapter5: a_2<Price> {
  val RESPONSE_NAMES = ParsingUtils.wrapSingleton("value")

  override fun D(reader: JsonReader, customScalarAdapters: j_2): Price {
    var value_: Double? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> value_ = Adapters.NullableDoubleAdapter.D(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing value and a null value both produce Price(null); nothing here treats either as an
    // error.
    return Price(value_)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Price) {
    writer.name("value")
    Adapters.NullableDoubleAdapter.i(writer, customScalarAdapters, value.value)
  }
}
