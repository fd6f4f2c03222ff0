/*
 * Reads and writes a link object as ThematicCardLink: three optional strings plus an optional list
 * of internal link pages, decoded element by element through LinkAdapter19 under the alias
 * InternalLinkCodec. No field is checked, so fromJson never rejects an object for a missing key,
 * and toJson always writes all four names.
 */
package app.graphql.adapter

import app.content.ThematicCardLink
import app.graphql.adapter.LinkAdapter19 as InternalLinkCodec
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapter
import graphql.core.CustomScalarAdapters
import graphql.core.NullableStringAdapter
import graphql.core.list
import graphql.core.nullable
import graphql.core.obj

object InternalLinkAdapter : Adapter<ThematicCardLink> {
  val responseNames = listOf(
    "linkType",
    "title",
    "href",
    "internalLinkPages"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThematicCardLink {
    var linkType: String? = null
    var title: String? = null
    var href: String? = null
    var internalLinkPages: List<app.content.InternalLinkPage?>? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> linkType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The chain accepts a null list and null entries inside it, so an array such as [null,
        // {...}] keeps its null entry in place.
        3 -> internalLinkPages = InternalLinkCodec.obj(false).nullable().list().nullable().fromJson(
          reader,
          customScalarAdapters
        )
        else -> break
      }
    }

    // An empty object {} yields a ThematicCardLink whose four properties are all null; the
    // constructor arguments are named, so their order need not follow the JSON order.
    return ThematicCardLink(
      internalLinkPages = internalLinkPages,
      linkType = linkType,
      title = title,
      href = href
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ThematicCardLink) {
    writer.name("linkType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkType)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("href")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
    writer.name("internalLinkPages")
    // Uses the same adapter chain as fromJson, so a null list and null entries are accepted when
    // encoding as well.
    InternalLinkCodec.obj(false).nullable().list().nullable().toJson(
      writer,
      customScalarAdapters,
      value.internalLinkPages as List<app.content.InternalLinkPage?>?
    )
  }
}
