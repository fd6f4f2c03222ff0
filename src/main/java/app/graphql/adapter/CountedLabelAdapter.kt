/*
 * Converts a CountedLabel to and from JSON with the keys id, count and label. i writes them in
 * that order. D reads until selectName returns something other than 0, 1 or 2, then builds the
 * object; id and count are required and label may be null.
 */
package app.graphql.adapter

import Jf.N4_2
import app.content.CountedLabel
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

/** Deserializes [CountedLabel] from JSON. */
object CountedLabelAdapter : a_2<Any> {
  /**
   * "count" is written with Adapters.IntAdapter, the same adapter used to read it as an Int.
   */
  override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any) {
    value as CountedLabel
    writer.name("id")
    Adapters.StringAdapter.i(writer, customScalarAdapters, value.id)
    writer.name("count")
    Adapters.IntAdapter.i(writer, customScalarAdapters, value.count)
    writer.name("label")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.label)
  }

  override fun D(reader: JsonReader, customScalarAdapters: j_2): Any? {
    var id: String? = null
    var count: Int? = null
    var label: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.D(reader, customScalarAdapters)
        1 -> count = Adapters.IntAdapter.D(reader, customScalarAdapters)
        2 -> label = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
    else -> break
      }
    }
    // If id or count never appeared, the constructor takes N4_2.c(reader, name) for it instead,
    // while a missing label simply stays null.
    return CountedLabel(
      id = id ?: N4_2.c(reader, "id"),
      count = count ?: N4_2.c(reader, "count"),
      label = label
    )
  }

  /**
   * Positions 0, 1 and 2 in this list are the branch numbers in D.
   */
  val RESPONSE_NAMES = listOf("id", "count", "label")
}
