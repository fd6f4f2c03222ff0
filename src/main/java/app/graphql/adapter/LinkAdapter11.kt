/*
 * Converts InternalLink22 to and from a JSON object with linkType, title and href, each an
 * optional string. D fills locals as names match and constructs the link once the loop breaks. i
 * writes the three names in the order RESPONSE_NAMES lists them.
 */
package app.graphql.adapter

import app.content.InternalLink22
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object LinkAdapter11 : a_2<InternalLink22> {

  val RESPONSE_NAMES = listOf("linkType", "title", "href")

  override fun D(reader: JsonReader, customScalarAdapters: j_2): InternalLink22 {
    var linkType: String? = null
    var title: String? = null
    var href: String? = null
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // For example, a JSON object carrying only href yields an InternalLink22 whose linkType
        // and title are null.
        0 -> linkType = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        1 -> title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        2 -> href = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        else -> break
      }
    }
    return InternalLink22(linkType, title, href)
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: j_2,
    value: InternalLink22,
  ) {
    writer.name("linkType")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.linkType)
    writer.name("title")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.title)
    writer.name("href")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.href)
  }
}
