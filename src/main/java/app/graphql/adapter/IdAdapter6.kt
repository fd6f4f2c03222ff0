/*
 * Reads and writes CategoryPicker33, which carries a single required "id" string.
 */
package app.graphql.adapter

import app.content.CategoryPicker33
import app.support.AppText
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object IdAdapter6: a_2<CategoryPicker33> {
  val RESPONSE_NAMES = ParsingUtils.wrapSingleton("id")

  override fun D(reader: JsonReader, customScalarAdapters: j_2): CategoryPicker33 {
    var id_: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id_ = Adapters.StringAdapter.D(reader, customScalarAdapters)
        else -> break
      }
    }
    // An object without "id" is reported through AppText.missingField, and the thrown
    // NullPointerException ends the read there even if that call returns, so CategoryPicker33 is
    // never built with a null id.
    if (id_ == null) {
      AppText.missingField(reader,"id")
      throw NullPointerException()
    }
    return CategoryPicker33(id_)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: j_2,
      value: CategoryPicker33) {
    writer.name("id")
    Adapters.StringAdapter.i(writer, customScalarAdapters, value.id)
  }
}
