/*
 * Wraps a single optional mediaType string: fromJson reads it from an already opened object, and
 * toJson writes it back under the same name.
 */
package app.graphql.adapter

import app.content.MediaType4
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object MediaTypeAdapter2 : Adapter<MediaType4> {
  private val fieldNames = listOf("mediaType")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): MediaType4 {
    var mediaType: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> mediaType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // When the object has no mediaType key, or its value is JSON null, the result still exists
    // with mediaType set to null.
    return MediaType4(
      mediaType = mediaType
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MediaType4,
  ) {
    writer.name("mediaType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.mediaType)
  }
}
