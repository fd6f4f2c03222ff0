/*
 * Reads and writes a CategoryPickerPage whose only field, categoryPicker, is a nullable list of
 * nullable entries. IdAdapter7 handles each entry, and the same nested adapter chain is used for
 * reading and writing so both directions accept the same shape.
 */
package app.graphql.adapter

import app.content.CategoryPickerPage
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object CategoryPickerListAdapter : a_2<Any> {
  val RESPONSE_NAMES: List<String> = listOf("categoryPicker")

  override fun D(reader: JsonReader, customScalarAdapters: j_2): Any? {
    var categoryPicker: List<*>? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> categoryPicker =
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(IdAdapter7,
                false)))).D(reader, customScalarAdapters) as List<*>?
        else -> break@loop
      }
    }
    // If the name never appears, categoryPicker stays null and the page is built with a null list
    // instead of an empty one.
    return CategoryPickerPage(categoryPicker as List<app.content.CategoryPickerId2?>?)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: j_2, `value`: Any?
      ) {
    value as CategoryPickerPage
        writer.name("categoryPicker")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(IdAdapter7,
        false)))).i(writer, customScalarAdapters, value.categoryPicker)
  }
}
