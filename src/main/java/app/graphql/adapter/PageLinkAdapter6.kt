/*
 * Reads a link object with the optional string fields uid, contentTypeId, title, pageTitle and url
 * into an InternalLinkPage43, and writes it back. D keeps whichever listed names arrive, in any
 * order, and i always writes all five in list order, null values included.
 */
package app.graphql.adapter

import app.content.InternalLinkPage43
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object PageLinkAdapter6 : a_2<Any> {
  /**
   * Index i in this list selects when branch i, so adding a field means appending a name here and
   * adding a matching branch.
   */
  val RESPONSE_NAMES: List<String> = listOf("uid", "contentTypeId", "title", "pageTitle", "url")

  override fun D(reader: JsonReader, customScalarAdapters: j_2): Any? {
    var uid: String? = null
    var contentTypeId: String? = null
    var title: String? = null
    var pageTitle: String? = null
    var url: String? = null
    // No field is mandatory. An object with only title and url gives InternalLinkPage43(null,
    // null, title, null, url).
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> uid =
            Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        1 -> contentTypeId =
            Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        2 -> title =
            Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        3 -> pageTitle =
            Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        4 -> url =
            Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        else -> break@loop
      }
    }
    // Arguments are positional, in the order uid, contentTypeId, title, pageTitle, url.
    return InternalLinkPage43(uid, contentTypeId, title, pageTitle, url)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: j_2, `value`: Any?
      ) {
    // This cast throws for any other type before any field name is written.
    value as InternalLinkPage43
        writer.name("uid")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.uid)
        writer.name("contentTypeId")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.contentTypeId)
        writer.name("title")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.title)
        writer.name("pageTitle")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.pageTitle)
        writer.name("url")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.url)
  }
}
