/*
 * Maps an internal page link with five optional strings to InternalLinkPage33. fromJson reads
 * names from an already opened object into locals and builds the link. toJson writes the five
 * names back in the same order, nulls included. Here the JSON key contentTypeId has the same
 * casing as the property.
 */
package app.graphql.adapter

import app.content.InternalLinkPage33
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PageLinkAdapter2 : Adapter<InternalLinkPage33> {
  /**
   * Each position is a branch index in fromJson; for example, pageTitle at index 3 fills
   * pageTitle, and url at index 4 fills url.
   */
  private val fieldNames = listOf(
    "uid",
    "contentTypeId",
    "title",
    "pageTitle",
    "url",
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): InternalLinkPage33 {
    var uid: String? = null
    var contentTypeId: String? = null
    var title: String? = null
    var pageTitle: String? = null
    var url: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> uid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> contentTypeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> pageTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No field is required, so an object holding only a url, for instance, gives a link whose uid,
    // contentTypeId, title and pageTitle are null.
    return InternalLinkPage33(
      uid = uid,
      contentTypeId = contentTypeId,
      title = title,
      pageTitle = pageTitle,
      url = url
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InternalLinkPage33,
  ) {
    // The caller must have begun the object already, since only names and values are written.
    writer.name("uid")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.uid)
    writer.name("contentTypeId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentTypeId)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("pageTitle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageTitle)
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
