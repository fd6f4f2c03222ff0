/*
 * Converts an ImageBadgePlacement, a pair of optional label and value strings, to and from JSON. D
 * fills the two slots from whatever keys selectName matches and builds the object at the first
 * unmatched index. i writes label and then value.
 */
package app.graphql.adapter

import app.content.ImageBadgePlacement
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

internal object LabelValueAdapter5 : l6.a_2<Any> {
  val fieldNames = listOf(
    "label",
    "value",
  )

  override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): Any? {
    var p1: String? = null
    var p2: String? = null

    // Example: {"value":"top"} sets only p2, giving an ImageBadgePlacement with label null and
    // value "top".
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> p1 = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        1 -> p2 = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        else -> break
      }
    }

    return ImageBadgePlacement(
      label = p1,
      value = p2
    )
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: l6.j_2,
    `value`: Any,
  ) {
    // The cast both checks the argument type and lets the two field reads below compile.
    value as ImageBadgePlacement
    writer.name("label")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.label)
    writer.name("value")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.value)
  }
}
