/*
 * Converts a TitleDescription to and from JSON: an optional headline and body with a required list
 * of images, each image handled by ImageInfoAdapter. D reads keys into locals until selectName
 * gives an unmatched index, then builds the object. i writes headline, body and images in that
 * order.
 */
package app.graphql.adapter


import app.content.Image4 as ImageInfo
import app.content.TitleDescription
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

internal object ContentAdapter2 : l6.a_2<Any> {
  val fieldNames = listOf(
    "headline",
    "body",
    "images",
  )

  override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): Any? {
    var p1: String? = null
    var p2: String? = null
    var p3: List<ImageInfo?>? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> p1 = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        1 -> p2 = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        // Unlike headline and body, neither the images list nor its entries is wrapped as
        // nullable.
        2 -> p3 = Adapters.list(Adapters.obj(ImageInfoAdapter, false)).D(reader, customScalarAdapters) as List<app.content.Image4?>?
        else -> break
      }
    }

    return TitleDescription(
      headline = p1,
      body = p2,
      images = (p3 ?: Jf.N4_2.c(reader, "images")) as ArrayList<Any>
    )
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: l6.j_2,
    `value`: Any,
  ) {
    value as TitleDescription
    writer.name("headline")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.headline)
    writer.name("body")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.body)
    writer.name("images")
    // Writes images through the same list-of-ImageInfoAdapter chain that D reads with.
    Adapters.list(Adapters.obj(ImageInfoAdapter, false)).emitResult(writer, customScalarAdapters, value.images)
  }
}
