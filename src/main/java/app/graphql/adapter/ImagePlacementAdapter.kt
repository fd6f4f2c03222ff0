/*
 * Converts an Images object holding an optional placement string and two optional nested images,
 * with each image handled by its own adapter; the write side mirrors the read keys in the same
 * order.
 */
package app.graphql.adapter

import app.content.Images
import app.content.NavImage3
import app.content.PlpHeaderImage3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object ImagePlacementAdapter: a_2<Images> {
  val RESPONSE_NAMES = listOf<String>(
    "foregroundImagePlacement",
    "plpHeaderImage",
    "navImage"
  )

  override fun D(reader: JsonReader, customScalarAdapters: j_2): Images {
    var foregroundImagePlacement_: String? = null
    var plpHeaderImage_: PlpHeaderImage3? = null
    var navImage_: NavImage3? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> foregroundImagePlacement_ = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        // plpHeaderImage and navImage go through different adapters, MediaItemAdapter and
        // ImageAdapter2, and the write side uses the same pair so both directions handle the same
        // shapes.
        1 -> plpHeaderImage_ = Adapters.nullable(Adapters.obj(MediaItemAdapter, false)).D(reader, customScalarAdapters)
        2 -> navImage_ = Adapters.nullable(Adapters.obj(ImageAdapter2, false)).D(reader, customScalarAdapters) as NavImage3?
        else -> break
      }
    }
    // Any of the three keys can be missing or null, and the result then carries null in that slot.
    return Images(foregroundImagePlacement_, plpHeaderImage_, navImage_)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: j_2,
      value: Images) {
    writer.name("foregroundImagePlacement")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.foregroundImagePlacement)
    writer.name("plpHeaderImage")
    Adapters.nullable(Adapters.obj(MediaItemAdapter, false)).i(writer, customScalarAdapters, value.plpHeaderImage)
    writer.name("navImage")
    Adapters.nullable(Adapters.obj(ImageAdapter2, false)).i(writer, customScalarAdapters, value.navImage)
  }
}
