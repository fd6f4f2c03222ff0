/*
 * Converts a label/value pair to and from ImageBadgePosition2; both fields are optional strings,
 * so reading has no missing-field check and an empty object gives both as null.
 */
package app.graphql.adapter

import app.content.ImageBadgePosition2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object LabelValueAdapter9 : FieldResolver<Any?> {
  /**
   * Positions 0 and 1 match the branches in resolveField.
   */
  val fieldNames = listOf("label", "value")

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    value: Any?
  ) {
    // The cast fails for null or for any type other than ImageBadgePosition2.
    val badge = value as ImageBadgePosition2
    writer.name("label")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, badge.label)
    writer.name("value")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, badge.value)
  }

  /**
   * Reading {"value":"x"} yields index 1 only and gives ImageBadgePosition2(label=null,
   * value="x").
   */
  override fun resolveField(
    reader: JsonReader,
    customScalarAdapters: ExecutionContext
  ): ImageBadgePosition2 {
    var label: String? = null
    var value: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> label = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        1 -> value = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        else -> {
          return ImageBadgePosition2(
            label = label,
            value = value
          )
        }
      }
    }
  }
}
