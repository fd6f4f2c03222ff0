/*
 * Reads and writes InternalLinkAlt, which holds a link type, a title, an href and an optional list
 * of internal pages whose elements go through ContentLinkAdapter. All four fields are optional, so
 * a missing key leaves its value null. The writer emits the fields in KEYS order.
 */
package app.graphql.adapter

import app.content.InternalLinkAlt
import app.content.InternalLinkPage
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

public object LinkAdapter12 : a_2<InternalLinkAlt> {
  public val KEYS = listOf(
        "linkType", "title", "href", "internalLinkPages"
    )

  override fun D(reader: JsonReader, customScalarAdapters: j_2):
      InternalLinkAlt {
    var linkType: String? = null
    var title: String? = null
    var href: String? = null
    var internalLinkPages: List<InternalLinkPage?>? = null

    while (true) {
      // The branch index must equal the key's position in KEYS; for example, "href" is at position
      // 2 and lands in branch 2.
      when(reader.selectName(KEYS)) {
        0 -> linkType = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        1 -> title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        2 -> href = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        3 -> internalLinkPages = 
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ContentLinkAdapter, false)))).D(reader, customScalarAdapters) as List<InternalLinkPage?>?
        else -> break
      }
    }

    // The constructor lists internalLinkPages first, but the arguments are named, so this order
    // does not need to follow KEYS.
    return InternalLinkAlt(
	internalLinkPages = internalLinkPages,
	linkType = linkType,
	title = title,
	href = href
)
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: j_2,
    `value`: InternalLinkAlt
  ) {
    writer.name("linkType")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.linkType)
    writer.name("title")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.title)
    writer.name("href")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.href)
    // Both the list and each element may be null, and a null list is still passed to the nullable
    // wrapper rather than skipped.
    writer.name("internalLinkPages")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ContentLinkAdapter,
            false)))).i(writer, customScalarAdapters, value.internalLinkPages)
  }
}
