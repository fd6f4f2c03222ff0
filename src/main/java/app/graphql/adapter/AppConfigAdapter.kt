/*
 * Maps a JSON object to and from GlobalAppSettings. D reads uid, locale, title and the nested
 * appKeyValues in any order and leaves absent ones null. i writes all four back in one fixed order
 * and does not skip nulls.
 */
package app.graphql.adapter

import app.content.AppKeyValueList
import app.content.GlobalAppSettings
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

@Suppress("UNCHECKED_CAST")
object AppConfigAdapter : a_2<GlobalAppSettings> {
  /**
   * D turns each name's index in this list into a when branch, so the list order and the branch
   * numbers must change together.
   */
  val FIELD_NAMES = listOf("uid", "locale", "title", "appKeyValues")
  override fun D(reader: JsonReader, customScalarAdapters: j_2): GlobalAppSettings {
    var _uid: String? = null
    var _locale: String? = null
    var _title: String? = null
    var _appKeyValues: AppKeyValueList? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _uid = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        1 -> _locale = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        2 -> _title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        // The nested object is decoded by EdgesResponseAdapter inside Adapters.nullable, matching
        // the AppKeyValueList? type of the local and of the constructor argument.
        3 -> _appKeyValues = Adapters.nullable(Adapters.obj(EdgesResponseAdapter, false)).D(reader, customScalarAdapters)
        else -> break
      }
    }
    return GlobalAppSettings(_uid, _locale, _title, _appKeyValues)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: GlobalAppSettings) {
    writer.name("uid")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.uid)
    writer.name("locale")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.locale)
    writer.name("title")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.title)
    writer.name("appKeyValues")
    Adapters.nullable(Adapters.obj(EdgesResponseAdapter, false)).i(writer, customScalarAdapters, value.appKeyValues)
  }

}
