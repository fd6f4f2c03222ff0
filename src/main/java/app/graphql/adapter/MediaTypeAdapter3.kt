/*
 * Reads and writes a MediaType5 whose single field, mediaType, is an optional string.
 */
package app.graphql.adapter

import app.content.MediaType5
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object MediaTypeAdapter3 : FieldResolver<Any> {
  private val FIELD_NAMES: List<String> = listOf("mediaType")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): MediaType5 {

    var mediaType0: String? = null
    // Any selectName result other than 0 returns the MediaType5 at once, so an object without
    // mediaType gives mediaType = null rather than an error.
    do {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> mediaType0 = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        else -> return MediaType5(
            mediaType = mediaType0
        )
      }
    } while (true)
  }

  /**
   * The name and value are written even when mediaType is null.
   */
  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
    value as MediaType5
    writer.name("mediaType")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.mediaType)
  }
}
