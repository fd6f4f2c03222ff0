/*
 * Converts a StorytellingModularBlock to and from JSON: a required uid, an optional contentTypeUid
 * and an optional integer position. D gathers the matched keys, then checks uid before building
 * the block. i writes the three keys in fieldNames order.
 */
package app.graphql.adapter

import app.content.StorytellingModularBlock
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

internal object PositionedItemAdapter : l6.a_2<Any> {
  val fieldNames = listOf(
    "uid",
    "contentTypeUid",
    "position",
  )

  override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): Any? {
    var p1: String? = null
    var p2: String? = null
    var p3: Int? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        // Only uid goes through the non-nullable StringAdapter, matching the required check below.
        // contentTypeUid is optional here, unlike in PageAdapter5 and BannerAdapter2.
        0 -> p1 = Adapters.StringAdapter.D(reader, customScalarAdapters)
        1 -> p2 = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        2 -> p3 = Adapters.NullableIntAdapter.D(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing uid falls back to Jf.N4_2.c with the reader and "uid".
    return StorytellingModularBlock(
      uid = p1 ?: Jf.N4_2.c(reader, "uid"),
      contentTypeUid = p2,
      position = p3
    )
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: l6.j_2,
    `value`: Any,
  ) {
    // Casts the untyped argument so the field reads below compile, and any other type throws.
    value as StorytellingModularBlock
    writer.name("uid")
    Adapters.StringAdapter.i(writer, customScalarAdapters, value.uid)
    writer.name("contentTypeUid")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.contentTypeUid)
    writer.name("position")
    Adapters.NullableIntAdapter.i(writer, customScalarAdapters, value.position)
  }
}
