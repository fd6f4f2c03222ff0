/*
 * Converts a link made of a type and an optional list of internal page briefs to and from Link22.
 * It has the same shape as LinkAdapter6 but uses PageSummaryAdapter for the elements. D collects
 * both fields until no listed name matches, and i writes linkType and then internalLinkPages.
 */
package app.graphql.adapter

import app.content.Link22
import app.content.InternalLinkPageBrief as PageSummary
import graphql.core.Adapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object LinkPagesAdapter2 : l6.a_2<Any> {
  @JvmField
  val FIELD_NAMES = listOf("linkType", "internalLinkPages")

  override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): Link22 {
    var linkType: String? = null
    var internalLinkPages: List<PageSummary?>? = null

    // The list branch casts to List<PageSummary?>?, which allows a null list and null entries,
    // matching the nullable wrappers at both levels.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> linkType = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        1 -> internalLinkPages = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PageSummaryAdapter, false)))).D(reader, customScalarAdapters) as List<PageSummary?>?
        else -> {
          return Link22(
              linkType = linkType,
              internalLinkPages = internalLinkPages,
          )
        }
      }
    }
  }

  override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: Any) {
    val v = value as Link22
    writer.name("linkType")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, v.linkType)
    writer.name("internalLinkPages")
    // The adapter chain is rebuilt here exactly as in D, so elements are handled on write the same
    // way as on read.
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PageSummaryAdapter, false)))).i(writer, customScalarAdapters, v.internalLinkPages)
  }
}
