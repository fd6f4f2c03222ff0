/*
 * Maps an object with a single categoryPicker field to a CategoryPicker3Page and back. The field
 * is a nullable list whose entries may also be null, and IdAdapter6 handles each non-null entry in
 * both directions.
 */
package app.graphql.adapter

import app.content.CategoryPicker3Page
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object CategoryPickerAdapter5 : a_2<Any> {
  val RESPONSE_NAMES: List<String> = listOf("categoryPicker")

  override fun D(reader: JsonReader,
      customScalarAdapters: j_2): Any? {
    var categoryPicker: List<*>? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The adapter is built from the inside out: nullable entries wrapping IdAdapter6, inside a
        // list, inside a nullable wrapper. A missing list and null entries are both allowed.
        0 -> categoryPicker =
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(IdAdapter6, false))))
                .D(reader, customScalarAdapters) as List<*>?
        else -> break@loop
      }
    }
    // This cast is unchecked, so element types are not verified here, and a wrong entry type shows
    // up only when an entry is used.
    return CategoryPicker3Page(categoryPicker as List<app.content.CategoryPicker33?>?)
  }

  override fun i(writer: JsonWriter,
      customScalarAdapters: j_2, value: Any?) {
    value as CategoryPicker3Page
        writer.name("categoryPicker")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(IdAdapter6, false))))
        .i(writer,
            customScalarAdapters, value.categoryPicker as List<app.content.CategoryPicker33?>?)
  }
}
