/*
 * Reads and writes a PosterImage built from an optional src string and optional integer width and
 * height. All three go through nullable scalar adapters, so an empty object gives a PosterImage
 * with every field null.
 */
package app.graphql.adapter

import app.content.PosterImage
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ImageAdapter3 : FieldResolver<Any> {
  /**
   * The order src, width, height fixes the branch numbers 0, 1 and 2 in resolveField.
   */
  private val FIELD_NAMES: List<String> = listOf(
      "src",
      "width",
      "height"
  )

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): PosterImage {

    var src0: String? = null
    var width1: Int? = null
    var height2: Int? = null
    do {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> src0 = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        1 -> width1 = Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters)
        2 -> height2 = Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters)
        else -> return PosterImage(
            src = src0,
            width = width1,
            height = height2
        )
      }
    } while (true)
  }

  /**
   * After casting value to PosterImage, writes src, width and height in that order, including
   * those whose values are null.
   */
  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
    value as PosterImage
    writer.name("src")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.src)

    writer.name("width")
    Adapters.NullableIntAdapter.emitResult(writer, customScalarAdapters, value.width)

    writer.name("height")
    Adapters.NullableIntAdapter.emitResult(writer, customScalarAdapters, value.height)

  }
}
