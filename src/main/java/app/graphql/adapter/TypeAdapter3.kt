/*
 * Reads and writes BackgroundImageType, a JSON object with a single optional type string. D keeps
 * the matched value and i writes it back under the same name.
 */
package app.graphql.adapter

import app.content.BackgroundImageType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object TypeAdapter3 : a_2<BackgroundImageType> {

  val RESPONSE_NAMES = listOf("type")

  override fun D(reader: JsonReader, customScalarAdapters: j_2): BackgroundImageType {
    var type: String? = null
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> type = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the JSON has no type entry, the argument stays null.
    return BackgroundImageType(type)
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: j_2,
    value: BackgroundImageType,
  ) {
    writer.name("type")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.type)
  }
}
