/*
 * Converts a link made of a type string and an optional list of internal page summaries to and
 * from LinkWithInternalPages. In both directions the list goes through the same nested adapter
 * chain, which wraps ContentRefAdapter.
 */
package app.graphql.adapter

import app.content.InternalLinkPageSummary as ContentRef
import app.content.LinkWithInternalPages
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

object LinkAdapter6 : l6.a_2<Any> {
  @JvmField
  val FIELD_NAMES = listOf("linkType", "internalLinkPages")

  override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): LinkWithInternalPages {
    var linkType: String? = null
    var internalLinkPages: List<ContentRef?>? = null

    // For internalLinkPages, the cast to List<ContentRef?>? accepts both a null list and null
    // elements, matching the nullable wrappers at the list and element levels.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> linkType = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        1 -> internalLinkPages = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ContentRefAdapter, false)))).D(reader, customScalarAdapters) as List<ContentRef?>?
        else -> {
          return LinkWithInternalPages(
              linkType = linkType,
              internalLinkPages = internalLinkPages,
          )
        }
      }
    }
  }

  override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: Any) {
    val v = value as LinkWithInternalPages
    writer.name("linkType")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, v.linkType)
    writer.name("internalLinkPages")
    // InternalLinkPageSummary is the type imported as ContentRef, so this cast uses the same
    // element type as the read path.
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ContentRefAdapter, false)))).i(writer, customScalarAdapters, v.internalLinkPages as List<app.content.InternalLinkPageSummary?>?)
  }
}
