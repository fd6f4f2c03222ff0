/*
 * Converts an InternalLinkPage3Alt to and from a JSON object of five nullable strings. i writes
 * uid, contentTypeId, title, pageTitle and url in that order. D matches keys against
 * RESPONSE_NAMES, whose positions 0 to 4 select the field to fill, and stops at any other result.
 * None of the fields is required, so a missing key leaves that property null.
 */
package app.graphql.adapter

import app.content.InternalLinkPage3Alt
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

/** Deserializes [InternalLinkPage3Alt] from JSON. */
object ContentItemAdapter5 : a_2<Any> {
  override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any) {
    value as InternalLinkPage3Alt
    // One local reference serves all five writes, since every field here is a nullable string.
    val nullableStringAdapter = Adapters.NullableStringAdapter
    writer.name("uid")
    nullableStringAdapter.i(writer, customScalarAdapters, value.uid)
    writer.name("contentTypeId")
    nullableStringAdapter.i(writer, customScalarAdapters, value.contentTypeId)
    writer.name("title")
    nullableStringAdapter.i(writer, customScalarAdapters, value.title)
    writer.name("pageTitle")
    nullableStringAdapter.i(writer, customScalarAdapters, value.pageTitle)
    writer.name("url")
    nullableStringAdapter.i(writer, customScalarAdapters, value.url)
  }

  override fun D(reader: JsonReader, customScalarAdapters: j_2): Any? {
    var uid: String? = null
    var contentTypeId: String? = null
    var title: String? = null
    var pageTitle: String? = null
    var url: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> uid = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        1 -> contentTypeId = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        2 -> title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        3 -> pageTitle = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        4 -> url = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
    else -> break
      }
    }
    return InternalLinkPage3Alt(
      uid = uid,
      contentTypeId = contentTypeId,
      title = title,
      pageTitle = pageTitle,
      url = url
    )
  }

  /**
   * D's when branches use these positions, so reordering this list without them would assign
   * values to the wrong fields.
   */
  val RESPONSE_NAMES = listOf("uid", "contentTypeId", "title", "pageTitle", "url")
}
