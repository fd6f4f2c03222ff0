/*
 * Reads and writes Link1, which pairs a link type string with a list of internal link pages
 * handled by the aliased InternalLinkPageAdapter. Both fields are optional.
 */
package app.graphql.adapter

import app.content.InternalLinkPage
import app.content.Link1
import app.graphql.adapter.LinkAdapter19 as InternalLinkPageAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

object LinkPagesAdapter : l6.a_2<Link1> {
  @JvmField
  val fieldNames: List<String> = listOf("linkType", "internalLinkPages")

  override fun D(
      reader: JsonReader,
      customScalarAdapters: l6.j_2,
  ): Link1 {
    var linkType: String? = null
    // The type allows both a missing list and null entries within it, matching the
    // nullable(list(nullable(obj))) chain used in branch 1.
    var internalLinkPages: List<InternalLinkPage?>? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> linkType = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        1 -> internalLinkPages = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(InternalLinkPageAdapter, false)))).D(reader, customScalarAdapters) as List<InternalLinkPage?>?
        else -> break
      }
    }

    // Nothing here ties linkType to internalLinkPages, so either can be null on its own.
    return Link1(
      linkType = linkType,
      internalLinkPages = internalLinkPages
    )
  }

  override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: Link1) {
    writer.name("linkType")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.linkType)
    writer.name("internalLinkPages")
    // linkType is always written before internalLinkPages, whatever order the input used.
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(InternalLinkPageAdapter, false)))).i(writer, customScalarAdapters, value.internalLinkPages as List<InternalLinkPage?>?)
  }
}
