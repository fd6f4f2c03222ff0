/*
 * Maps an object with an optional number "value" and optional text "formattedValue" to Price4 and
 * back, leaving absent keys null.
 */
package app.graphql.adapter

import app.content.Price4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object FormattedValueAdapter4: a_2<Price4> {
  val RESPONSE_NAMES = listOf<String>(
    "value",
    "formattedValue"
  )

  override fun D(reader: JsonReader, customScalarAdapters: j_2): Price4 {
    var value_: Double? = null
    var formattedValue_: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> value_ = Adapters.NullableDoubleAdapter.D(reader, customScalarAdapters)
        1 -> formattedValue_ = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        else -> break
      }
    }
    // Named arguments tie each value to its field regardless of the Price4 constructor's parameter
    // order; for example, an object holding only formattedValue yields value = null.
    return Price4(formattedValue = formattedValue_, value = value_)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Price4) {
    writer.name("value")
    Adapters.NullableDoubleAdapter.i(writer, customScalarAdapters, value.value)
    writer.name("formattedValue")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.formattedValue)
  }
}
