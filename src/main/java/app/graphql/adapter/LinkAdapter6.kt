package app.graphql.adapter

import app.content.InternalLinkPageSummary as ContentRef
import app.content.LinkWithInternalPages

/**
 * Reads internalLinkPages as a nullable list whose elements are themselves nullable ContentRef
 * objects.
 */
object LinkAdapter6 : l6.a_2<Any> {
  @JvmField
  val FIELD_NAMES = listOf("linkType", "internalLinkPages")

  override fun D(reader: p6.e_2, customScalarAdapters: l6.j_2): LinkWithInternalPages {
    var linkType: String? = null
    var internalLinkPages: List<ContentRef?>? = null

    while (true) {
      when (reader.B0(FIELD_NAMES)) {
        0 -> linkType = l6.c_2.e.D(reader, customScalarAdapters) as String?
        1 -> internalLinkPages = l6.c_2.b(l6.c_2.a(l6.c_2.b(l6.c_2.c(ContentRefAdapter, false)))).D(reader, customScalarAdapters) as List<ContentRef?>?
        else -> {
          return LinkWithInternalPages(
              linkType = linkType,
              internalLinkPages = internalLinkPages,
          )
        }
      }
    }
  }

  /**
   * The same nested adapter is used for writing, so the null structure round-trips.
   */
  override fun i(writer: p6.f_2, customScalarAdapters: l6.j_2, value: Any) {
    val v = value as LinkWithInternalPages
    writer.J0("linkType")
    l6.c_2.e.i(writer, customScalarAdapters, v.linkType)
    writer.J0("internalLinkPages")
    l6.c_2.b(l6.c_2.a(l6.c_2.b(l6.c_2.c(ContentRefAdapter, false)))).i(writer, customScalarAdapters, v.internalLinkPages as List<app.content.InternalLinkPageSummary?>?)
  }
}
