/*
 * Converts ImageBadgePosition12 to and from a JSON object with nullable label and value strings. D
 * accepts them in either order and leaves a missing one null, while i always writes label first,
 * then value.
 */
package app.graphql.adapter

import app.content.ImageBadgePosition12
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

@Suppress("UNCHECKED_CAST")
object LabelValueAdapter8 : a_2<ImageBadgePosition12> {
  val FIELD_NAMES = listOf("label", "value")
  override fun D(reader: JsonReader, customScalarAdapters: j_2): ImageBadgePosition12 {
    var _label: String? = null
    var _value: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _label = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        // A repeated key overwrites the earlier string; for example, {"value":"a","value":"b"}
        // leaves value as "b" and label null.
        1 -> _value = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        else -> break
      }
    }
    return ImageBadgePosition12(_label, _value)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: ImageBadgePosition12) {
    writer.name("label")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.label)
    writer.name("value")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.value)
  }

}
