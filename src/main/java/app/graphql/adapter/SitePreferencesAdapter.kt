/*
 * Converts a SitePreferencesData to and from JSON holding one key, sitePreferences, a list whose
 * elements go through KeyValuePairAdapter. i writes the key and the list. D reads until selectName
 * returns something other than 0, then builds the object, leaving the list null if the key never
 * appeared.
 */
package app.graphql.adapter

import app.content.SitePreference as KeyValuePair4
import app.content.SitePreferencesData
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

/** Deserializes [SitePreferencesData] from JSON. */
object SitePreferencesAdapter : a_2<Any> {
  override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any) {
    value as SitePreferencesData
    writer.name("sitePreferences")
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(
    KeyValuePairAdapter, false)))).i(writer, customScalarAdapters, value.sitePreferences)
  }

  override fun D(reader: JsonReader, customScalarAdapters: j_2): Any? {
    var sitePreferences: List<KeyValuePair4?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // KeyValuePair4 is an alias of SitePreference, the element type cast here.
        0 -> sitePreferences = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(KeyValuePairAdapter,
          false)))).D(reader, customScalarAdapters) as List<KeyValuePair4?>?
    else -> break
      }
    }
    return SitePreferencesData(
      sitePreferences = sitePreferences
    )
  }

  val RESPONSE_NAMES = listOf("sitePreferences")
}
