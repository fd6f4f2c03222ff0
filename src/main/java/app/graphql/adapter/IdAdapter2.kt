/*
 * Reads and writes a CategoryPickerRef whose only field is a required string id, using
 * StringAdapter in both directions.
 */
package app.graphql.adapter

import app.content.CategoryPickerRef
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object IdAdapter2 : FieldResolver<Any> {
  private val FIELD_NAMES: List<String> = listOf("id")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): CategoryPickerRef {
    var id: String? = null
    // The loop runs until selectName returns something other than 0; if id appears twice, the last
    // one is kept.
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
        else -> break
      }
    }
    // An object without id falls back to AppText.missingField instead of producing a null id.
    return CategoryPickerRef(
        id = id ?: AppText.missingField(reader, "id")
    )
  }

  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
    value as CategoryPickerRef
    writer.name("id")
    Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.id)
  }
}
