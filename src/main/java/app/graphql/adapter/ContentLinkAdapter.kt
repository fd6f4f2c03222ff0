/*
 * Maps a link object with five optional string fields (uid, contentTypeId, title, pageTitle and
 * url) to an InternalLinkPage10 and back. D collects whichever of the names appear, in any order,
 * and i always writes all five in list order, including those whose value is null.
 */
package app.graphql.adapter

import app.content.InternalLinkPage10
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object ContentLinkAdapter : a_2<Any> {
  /**
   * Positions 0 to 4 here must match the when branches below. A name outside this list is not
   * captured.
   */
  val RESPONSE_NAMES: List<String> = listOf("uid", "contentTypeId", "title", "pageTitle", "url")

  override fun D(reader: JsonReader, customScalarAdapters: j_2): Any? {
    var uid: String? = null
    var contentTypeId: String? = null
    var title: String? = null
    var pageTitle: String? = null
    var url: String? = null
    // No field is required. An object holding only url, for example, yields
    // InternalLinkPage10(null, null, null, null, url).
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
    // The arguments are passed by position, so their order has to follow the constructor's
    // parameter order.
    return InternalLinkPage10(uid, contentTypeId, title, pageTitle, url)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: j_2, `value`: Any?
      ) {
    // After this cast the compiler treats value as InternalLinkPage10, which gives direct access
    // to its fields below.
    value as InternalLinkPage10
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
