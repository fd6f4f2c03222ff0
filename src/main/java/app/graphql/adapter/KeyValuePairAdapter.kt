/*
 * Reads a key/value object into a SitePreference. The key is a string, and the value is taken as
 * arbitrary JSON through AnyAdapter, so it can be any JSON shape.
 */
package app.graphql.adapter

import Jf.N4_2
import app.content.SitePreference
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object KeyValuePairAdapter : a_2<Any> {
  val RESPONSE_NAMES: List<String> = listOf("key", "value")

  /**
   * The value local is typed Any? because AnyAdapter may produce a string, number, boolean, list
   * or map.
   */
  override fun D(reader: JsonReader, customScalarAdapters: j_2): Any? {
    var key: String? = null
    var value: Any? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> key =
            Adapters.StringAdapter.D(reader, customScalarAdapters) as String?
        1 -> value =
            Adapters.AnyAdapter.D(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Both fields are required. An absent key or value is passed by name to N4_2.c, which keeps
    // the non-null types that SitePreference is given.
    val keyNotNull: String = key  ?: N4_2.c(reader, "key")
    val valueNotNull: Any = value  ?: N4_2.c(reader, "value")
    return SitePreference(key = keyNotNull, value = valueNotNull)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: j_2, `value`: Any?
      ) {
    value as SitePreference
        writer.name("key")
        Adapters.StringAdapter.i(writer, customScalarAdapters, value.key)
        writer.name("value")
        // AnyAdapter writes the value back in whatever shape it was read.
        Adapters.AnyAdapter.i(writer, customScalarAdapters, value.value)
  }
}
