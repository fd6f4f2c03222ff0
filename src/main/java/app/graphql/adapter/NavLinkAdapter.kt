/*
 * Converts a navigation link between JSON and Link. It uses the same four fields as
 * InternalLinkAdapter and the same LinkAdapter19 element codec, here aliased NavLinkCodec.
 * fromJson gathers the fields into locals and builds Link after the loop. toJson writes linkType,
 * title, href and internalLinkPages in that order.
 */
package app.graphql.adapter

import app.content.Link
import app.graphql.adapter.LinkAdapter19 as NavLinkCodec
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapter
import graphql.core.CustomScalarAdapters
import graphql.core.NullableStringAdapter
import graphql.core.list
import graphql.core.nullable
import graphql.core.obj

object NavLinkAdapter : Adapter<Link> {
  val responseNames = listOf(
    "linkType",
    "title",
    "href",
    "internalLinkPages"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Link {
    var linkType: String? = null
    var title: String? = null
    var href: String? = null
    var internalLinkPages: List<app.content.InternalLinkPage?>? = null

    // A repeated key overwrites the earlier value, and any key never seen leaves its variable
    // null, since no field here is checked.
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> linkType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The list may be null and so may each entry; each non-null entry is decoded as an object
        // by LinkAdapter19.
        3 -> internalLinkPages = NavLinkCodec.obj(false).nullable().list().nullable().fromJson(
          reader,
          customScalarAdapters
        )
        else -> break
      }
    }

    return Link(
      internalLinkPages = internalLinkPages,
      linkType = linkType,
      title = title,
      href = href
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Link) {
    writer.name("linkType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkType)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("href")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
    writer.name("internalLinkPages")
    NavLinkCodec.obj(false).nullable().list().nullable().toJson(
      writer,
      customScalarAdapters,
      value.internalLinkPages as List<app.content.InternalLinkPage?>?
    )
  }
}
