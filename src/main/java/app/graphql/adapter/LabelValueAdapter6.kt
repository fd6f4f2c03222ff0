/*
 * Maps a JSON object with label and value keys to an ImageBadgePosition1 and back. Both keys are
 * optional strings, so resolveField leaves a missing one as null. emitResult writes label and then
 * value through the nullable string adapter, so a null field is passed to that adapter rather than
 * dropped.
 */
package app.graphql.adapter

import app.content.ImageBadgePosition1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object LabelValueAdapter6 : FieldResolver<Any?> {
  val FIELD_NAMES = listOf(
    "label",
    "value"
  )

  override fun resolveField(reader: JsonReader,
                            customScalarAdapters: ExecutionContext): ImageBadgePosition1 {
    var label: String? = null
    var value: String? = null

    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> label =
            Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        1 -> value =
            Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        else -> break
      }
    }

    return ImageBadgePosition1(
        label = label,
        value = value
    )
  }

  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext,
                          value: Any?) {
    // The signature accepts Any?, so this cast throws ClassCastException when a value of another
    // type is passed. After the cast value is smart-cast, so value.value means the badge's own
    // value field.
    value as ImageBadgePosition1
    writer.name("label")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.label)
    writer.name("value")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.value)
  }
}
