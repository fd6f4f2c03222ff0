/*
 * Maps an image object with url, title, width and height to ImageFile and back; every field is
 * optional, so an empty object reads as an ImageFile with all four values null.
 */
package app.graphql.adapter

import app.content.ImageFile
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ImageAdapter6 : FieldResolver<ImageFile> {
  /**
   * Index order drives the when branches in resolveField: 0 url, 1 title, 2 width, 3 height.
   */
  val RESPONSE_KEYS: List<String> =
    listOf(
      "url",
      "title",
      "width",
      "height"
    )

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): ImageFile {
    var url: String? = null
    var title: String? = null
    var width: Int? = null
    var height: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> url = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        1 -> title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        2 -> width = Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters)
        3 -> height = Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters)
        else -> break
      }
    }
    // Named arguments keep the constructor order independent of the read order; a key sent twice,
    // for example width 100 and then 200, keeps 200.
    return ImageFile(
      width = width,
      height = height,
      url = url,
      title = title
    )
  }

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    value: ImageFile
  ) {
    writer.name("url")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.url)

    writer.name("title")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.title)

    // The width and height names are written even when their values are null, since writer.name
    // runs unconditionally.
    writer.name("width")
    Adapters.NullableIntAdapter.emitResult(writer, customScalarAdapters, value.width)

    writer.name("height")
    Adapters.NullableIntAdapter.emitResult(writer, customScalarAdapters, value.height)
  }
}
