/*
 * Converts an icon image object with an optional url and an optional selected flag between JSON
 * and IconImage.
 */
package app.graphql.adapter

import app.content.IconImage
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapter
import graphql.core.CustomScalarAdapters
import graphql.core.NullableBooleanAdapter
import graphql.core.NullableStringAdapter

object UrlSelectionAdapter : Adapter<IconImage> {
  val responseNames = listOf(
    "url",
    "selected"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IconImage {
    var url: String? = null
    var selected: Boolean? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // selected has three outcomes: true, false, or null when the value is null or the key
        // never appears.
        1 -> selected = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return IconImage(
      url = url,
      selected = selected
    )
  }

  /**
   * Both names are written on every call, url first, into the object the caller has open.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IconImage) {
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("selected")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.selected)
  }
}
