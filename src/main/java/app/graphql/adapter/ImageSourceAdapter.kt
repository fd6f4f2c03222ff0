/*
 * Maps an image source object of src, width and height to and from Image3. D reads matched names
 * into nullable locals until the lookup returns no listed index. i writes all three names in list
 * order, nulls included.
 */
package app.graphql.adapter

import app.content.Image3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

object ImageSourceAdapter : l6.a_2<Any> {
  /**
   * This order sets D's indices: 0 is src, 1 is width and 2 is height.
   */
  @JvmField
  val FIELD_NAMES = listOf("src", "width", "height")

  override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): Image3 {
    var src: String? = null
    var width: Int? = null
    var height: Int? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> src = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        1 -> width = Adapters.NullableIntAdapter.D(reader, customScalarAdapters) as Int?
        2 -> height = Adapters.NullableIntAdapter.D(reader, customScalarAdapters) as Int?
        else -> {
          return Image3(
              src = src,
              width = width,
              height = height,
          )
        }
      }
    }
  }

  override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: Any) {
    // Casting from Any throws ClassCastException for anything other than an Image3.
    val v = value as Image3
    writer.name("src")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, v.src)
    writer.name("width")
    Adapters.NullableIntAdapter.i(writer, customScalarAdapters, v.width)
    writer.name("height")
    Adapters.NullableIntAdapter.i(writer, customScalarAdapters, v.height)
  }
}
