/*
 * Reads and writes the image record Images7, made of three optional text entries: path, altText
 * and title. ProductAdapter4 uses this object for its images entry. D copies each matched entry
 * into a local and stops at the first selectName result that has no branch. i writes all three
 * names in list order.
 */
package app.graphql.adapter

import app.content.Images7
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object ImageAdapter4 : a_2<Images7> {

  val RESPONSE_NAMES = listOf("path", "altText", "title")

  override fun D(reader: JsonReader, customScalarAdapters: j_2): Images7 {
    var path: String? = null
    var altText: String? = null
    var title: String? = null
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> path = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        1 -> altText = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        2 -> title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        else -> break
      }
    }
    // Arguments go in by position as path, altText and title, so reordering them would swap values
    // between fields.
    return Images7(path, altText, title)
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: j_2,
    value: Images7,
  ) {
    writer.name("path")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.path)
    writer.name("altText")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.altText)
    writer.name("title")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.title)
  }
}
