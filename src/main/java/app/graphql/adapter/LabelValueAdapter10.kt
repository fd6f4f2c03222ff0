/*
 * Converts a two-string object of label and value to ImageBadgePosition3 and back. Neither field
 * is checked, so an empty JSON object yields both as null. emitResult writes both names in a fixed
 * order whatever their values.
 */
package app.graphql.adapter

import app.content.ImageBadgePosition3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

public object LabelValueAdapter10 : FieldResolver<ImageBadgePosition3> {
    /**
     * Index 0 feeds _label and index 1 feeds _value in resolveField, so swapping these names swaps
     * the two fields.
     */
    private val FIELD_NAMES: List<String> = listOf("label", "value")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext):
        ImageBadgePosition3 {
          var _label: String? = null
          var _value: String? = null
          loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
              0 -> _label = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
              1 -> _value = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          return ImageBadgePosition3(
            label = _label,
            value = _value
          )
        }

    public override fun emitResult(
        writer: JsonWriter, customScalarAdapters: ExecutionContext,
        `value`: ImageBadgePosition3,
    ) {
        writer.name("label")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.label)

        writer.name("value")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.value)
      }
}
