/*
 * Maps an object with one optional url string to NavImage4 and back, reading and writing inside an
 * object the caller has opened.
 */
package app.graphql.adapter

import app.content.NavImage4
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object UrlAdapter2 : Adapter<NavImage4> {
  private val fieldNames = listOf("url")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): NavImage4 {
    var url: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent or null url still yields a NavImage4, with url set to null; no field is required.
    return NavImage4(
      url = url
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NavImage4,
  ) {
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
