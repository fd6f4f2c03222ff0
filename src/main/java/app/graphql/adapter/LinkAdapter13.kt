/*
 * Converts an ExternalLink5 to and from a JSON object with the nullable string keys href and
 * title. i writes them in that order, and D fills whichever of the two appears, leaving the other
 * null.
 */
package app.graphql.adapter

import app.content.ExternalLink5
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

/** Deserializes [ExternalLink5] from JSON. */
object LinkAdapter13 : a_2<Any> {
  override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any) {
    value as ExternalLink5
    val nullableStringAdapter = Adapters.NullableStringAdapter
    writer.name("href")
    nullableStringAdapter.i(writer, customScalarAdapters, value.href)
    writer.name("title")
    nullableStringAdapter.i(writer, customScalarAdapters, value.title)
  }

  /**
   * The loop ends at the first selectName result other than 0 or 1, and the object is built from
   * whatever was read by then.
   */
  override fun D(reader: JsonReader, customScalarAdapters: j_2): Any? {
    var href: String? = null
    var title: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> href = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        1 -> title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
    else -> break
      }
    }
    return ExternalLink5(
      href = href,
      title = title
    )
  }

  val RESPONSE_NAMES = listOf("href", "title")
}
