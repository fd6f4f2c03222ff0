/*
 * Reads and writes a PosterSource whose only field is an optional src string, the same shape as
 * the src part of ImageAdapter3.
 */
package app.graphql.adapter

import app.content.PosterSource
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object SrcAdapter : FieldResolver<Any> {
  private val FIELD_NAMES: List<String> = listOf("src")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): PosterSource {

    var src0: String? = null
    // Index 0 stores src, overwriting any earlier value. Any other result returns PosterSource,
    // leaving src null for an object without it.
    do {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> src0 = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        else -> return PosterSource(
            src = src0
        )
      }
    } while (true)
  }

  /**
   * Casts value to PosterSource before writing the single src pair.
   */
  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
    value as PosterSource
    writer.name("src")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.src)
  }
}
