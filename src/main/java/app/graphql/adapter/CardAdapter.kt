/*
 * Converts a card badge record, BadgeDatum2, between JSON and its Kotlin form. D takes the four
 * fields in whatever order they arrive and builds the record; i writes the same four keys back in
 * fieldNames order. Nested badge positions go through the aliased VideoBadgePositionAdapter and
 * CardImageBadgePositionAdapter, each wrapped by Adapters.nullable and Adapters.obj.
 */
package app.graphql.adapter

import app.content.BadgeDatum2
import app.content.ImageBadgePosition12
import app.content.VideoBadgePosition1
import app.graphql.adapter.LabelValueAdapter8 as CardImageBadgePositionAdapter
import app.graphql.adapter.LabelValuePairAdapter as VideoBadgePositionAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

object CardAdapter : l6.a_2<BadgeDatum2> {
  @JvmField
  val fieldNames: List<String> = listOf("videoBadgePosition", "imageFile", "imageBadgePosition", "cardType")

  override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): BadgeDatum2 {
    var videoBadgePosition: VideoBadgePosition1? = null
    var imageFile: String? = null
    var imageBadgePosition: ImageBadgePosition12? = null
    var cardType: String? = null

    while (true) {
      // A key seen twice overwrites the earlier value, and a key never seen leaves its variable
      // null. Any result outside 0 to 3 ends the loop.
      when (reader.selectName(fieldNames)) {
        0 -> videoBadgePosition = Adapters.nullable(Adapters.obj(VideoBadgePositionAdapter, false)).D(reader, customScalarAdapters)
        1 -> imageFile = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        2 -> imageBadgePosition = Adapters.nullable(Adapters.obj(CardImageBadgePositionAdapter, false)).D(reader, customScalarAdapters)
        3 -> cardType = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        else -> break
      }
    }

    // The arguments are positional, so they must stay in the order of BadgeDatum2's constructor
    // parameters.
    return BadgeDatum2(videoBadgePosition, imageFile, imageBadgePosition, cardType)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: BadgeDatum2) {
    writer.name("videoBadgePosition")
    Adapters.nullable(Adapters.obj(VideoBadgePositionAdapter, false)).i(writer, customScalarAdapters, value.videoBadgePosition)
    writer.name("imageFile")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.imageFile)
    writer.name("imageBadgePosition")
    Adapters.nullable(Adapters.obj(CardImageBadgePositionAdapter, false)).i(writer, customScalarAdapters, value.imageBadgePosition)
    writer.name("cardType")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.cardType)
  }
}
