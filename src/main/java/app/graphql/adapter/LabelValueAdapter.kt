/*
 * Converts a label/value pair between JSON and BadgeIconPosition; both fields are optional
 * strings.
 */
package app.graphql.adapter

import app.content.BadgeIconPosition
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapter
import graphql.core.CustomScalarAdapters
import graphql.core.NullableStringAdapter

object LabelValueAdapter : Adapter<BadgeIconPosition> {
  val responseNames = listOf(
    "label",
    "value"
  )

  /**
   * Nothing is required: {} yields both label and value as null, and {"label":"New"} leaves value
   * null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeIconPosition {
    var label: String? = null
    var value: String? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return BadgeIconPosition(
      label = label,
      value = value
    )
  }

  /**
   * Both names are written on every call, whatever the property values, so the output always has
   * exactly these two keys.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeIconPosition) {
    writer.name("label")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
    writer.name("value")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
