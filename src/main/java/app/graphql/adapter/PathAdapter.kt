/*
 * Reads and writes an Images5 that holds a single optional path string.
 */
package app.graphql.adapter

import app.content.Images5
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PathAdapter : FieldResolver<Any> {
  private val FIELD_NAMES: List<String> = listOf("path")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Images5 {

    var path0: String? = null
    // The loop keeps reading while selectName gives 0. The first other result returns Images5 with
    // the last path read, or null when there was none.
    do {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> path0 = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        else -> return Images5(
            path = path0
        )
      }
    } while (true)
  }

  /**
   * The name written here must stay equal to FIELD_NAMES[0] so that resolveField can read the
   * output back.
   */
  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
    value as Images5
    writer.name("path")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.path)
  }
}
