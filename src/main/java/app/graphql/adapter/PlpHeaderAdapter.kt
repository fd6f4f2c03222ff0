/*
 * Converts a product-list header object into a ForegroundImage5 made of an optional placement
 * string and an optional header image. UrlTitleAdapter reads and writes the image, and the image
 * is wrapped as nullable in both directions.
 */
package app.graphql.adapter

import app.content.ForegroundImage5
import app.content.PlpHeaderImage2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object PlpHeaderAdapter : a_2<Any> {
  /**
   * foregroundImagePlacement is index 0 and plpHeaderImage is index 1 in the when below.
   */
  val RESPONSE_NAMES: List<String> =
      listOf("foregroundImagePlacement", "plpHeaderImage")

  override fun D(reader: JsonReader, customScalarAdapters: j_2): Any? {
    var foregroundImagePlacement: String? = null
    var plpHeaderImage: PlpHeaderImage2? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> foregroundImagePlacement =
            Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        1 -> plpHeaderImage =
            Adapters.nullable(Adapters.obj(UrlTitleAdapter, false))
                .D(reader, customScalarAdapters) as PlpHeaderImage2?
        else -> break@loop
      }
    }
    // Either field may be null. The placement string is passed on unchanged and is not checked
    // against any set of values.
    return ForegroundImage5(foregroundImagePlacement, plpHeaderImage)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: j_2, `value`: Any?
      ) {
    value as ForegroundImage5
        writer.name("foregroundImagePlacement")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters,
            value.foregroundImagePlacement)
        writer.name("plpHeaderImage")
        // The same nullable UrlTitleAdapter chain as in D, so a null image round-trips as null.
        Adapters.nullable(Adapters.obj(UrlTitleAdapter, false))
        .i(writer,
            customScalarAdapters, value.plpHeaderImage)
  }
}
