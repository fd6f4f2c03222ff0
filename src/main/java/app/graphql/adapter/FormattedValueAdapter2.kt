/*
 * Converts a FormattedPrice, a nullable number paired with a nullable display string, to and from
 * JSON. D collects the two keys in any order, and i writes them back as value and then
 * formattedValue.
 */
package app.graphql.adapter

import app.content.FormattedPrice
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

internal object FormattedValueAdapter2 : l6.a_2<Any> {
  val fieldNames: List<String> = listOf("value", "formattedValue")

  override fun D(reader: JsonReader, customScalarAdapters: l6.j_2):
      FormattedPrice {
    // The two fields are stored independently, and nothing here checks that formattedValue matches
    // value. Either stays null if its key is absent.
    var value: Double? = null
    var formattedValue: String? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> value = Adapters.NullableDoubleAdapter.D(reader, customScalarAdapters)
        1 -> formattedValue = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        else -> break
      }
    }

    return FormattedPrice(
      value = value,
      formattedValue = formattedValue
    )
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: l6.j_2,
    `value`: Any,
  ) {
    // value is smart-cast to FormattedPrice, and any other type makes the cast throw.
    value as FormattedPrice
    writer.name("value")
    Adapters.NullableDoubleAdapter.i(writer, customScalarAdapters, value.value)
    writer.name("formattedValue")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.formattedValue)
  }
}
