/*
 * Converts a NavImage8 to and from a JSON object with one nullable string key, url. D reads until
 * selectName returns anything but 0, so an object without url yields a NavImage8 whose url is
 * null.
 */
package app.graphql.adapter

import app.content.NavImage8
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

/** Deserializes [NavImage8] from JSON. */
object UrlAdapter8 : a_2<Any> {
  override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any) {
    value as NavImage8
    writer.name("url")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.url)
  }

  override fun D(reader: JsonReader, customScalarAdapters: j_2): Any? {
    var url: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
    else -> break
      }
    }
    return NavImage8(
      url = url
    )
  }

  val RESPONSE_NAMES = listOf("url")
}
