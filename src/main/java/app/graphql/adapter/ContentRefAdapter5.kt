/*
 * Converts InternalLinkPage5 to and from a JSON object of five nullable strings. D fills uid,
 * contentTypeId, title, pageTitle and url from whichever keys appear, in any order. i emits all
 * five in list order, including the null ones. No field is required, so an empty object yields an
 * InternalLinkPage5 with every field null.
 */
package app.graphql.adapter

import app.content.InternalLinkPage5
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

@Suppress("UNCHECKED_CAST")
object ContentRefAdapter5 : a_2<InternalLinkPage5> {
  /**
   * Indices 0 to 4 in the when below follow this order, so a name added or moved here needs the
   * matching branch and constructor argument.
   */
  val FIELD_NAMES = listOf("uid", "contentTypeId", "title", "pageTitle", "url")
  override fun D(reader: JsonReader, customScalarAdapters: j_2): InternalLinkPage5 {
    var _uid: String? = null
    var _contentTypeId: String? = null
    var _title: String? = null
    var _pageTitle: String? = null
    var _url: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _uid = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        1 -> _contentTypeId = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        2 -> _title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        3 -> _pageTitle = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        4 -> _url = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        else -> break
      }
    }
    // Arguments go to the constructor positionally, in the same order as FIELD_NAMES.
    return InternalLinkPage5(_uid, _contentTypeId, _title, _pageTitle, _url)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: InternalLinkPage5) {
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
