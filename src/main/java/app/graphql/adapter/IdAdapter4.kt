/*
 * Reads and writes CategoryPicker8 as a JSON object holding only a required id string. D fails
 * when id is absent, and i writes id with the non-nullable StringAdapter.
 */
package app.graphql.adapter

import Jf.N4_2
import app.content.CategoryPicker8
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

@Suppress("UNCHECKED_CAST")
object IdAdapter4 : a_2<CategoryPicker8> {
  val FIELD_NAMES = listOf("id")
  override fun D(reader: JsonReader, customScalarAdapters: j_2): CategoryPicker8 {
    var _id: String? = null
    // Only index 0 is handled, and every other result of selectName ends the loop. If id appears
    // more than once, the last value read wins.
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _id = Adapters.StringAdapter.D(reader, customScalarAdapters)
        else -> break
      }
    }
    // Required field: report it as missing and fail
    if (_id == null) {
      N4_2.c(reader, "id")
      throw NullPointerException()
    }
    return CategoryPicker8(_id)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: CategoryPicker8) {
    writer.name("id")
    Adapters.StringAdapter.i(writer, customScalarAdapters, value.id)
  }

}
