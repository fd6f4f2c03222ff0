/*
 * Maps a JSON object with id and name keys to a TextSearchSuggestion and back, and both fields are
 * optional. resolveField reads the keys in whatever order they arrive until selectName reports no
 * match. emitResult writes id and then name with the same nullable string adapter.
 */
package app.graphql.adapter

import app.content.TextSearchSuggestion
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object IdNameAdapter : FieldResolver<Any?> {
  /**
   * selectName returns index 0 or 1 into this list, so reordering the list swaps which variable
   * each value lands in.
   */
  val FIELD_NAMES = listOf(
    "id",
    "name"
  )

  override fun resolveField(reader: JsonReader,
                            customScalarAdapters: ExecutionContext): TextSearchSuggestion {
    var id: String? = null
    var name: String? = null

    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        1 -> name = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        else -> break
      }
    }

    return TextSearchSuggestion(
        id = id,
        name = name
    )
  }

  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext,
                          value: Any?) {
    value as TextSearchSuggestion
    writer.name("id")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.name)
  }
}
