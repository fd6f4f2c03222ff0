/*
 * Converts a ProductListPage22 to and from a JSON object with the keys "id" and "categoryPicker".
 * i writes both keys in that order. D reads keys until selectName gives a result outside 0..1,
 * then builds the page from what it collected.
 */
package app.graphql.adapter

import Jf.N4_2
import app.content.ProductListPage22
import app.content.CategoryPickerItem2 as Promotion8
import l6.a_2
import graphql.core.Adapters
import l6.j_2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Deserializes [ProductListPage22] from JSON. */
object CategoryPickerAdapter4 : a_2<Any> {
  override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any) {
    value as ProductListPage22
    writer.name("id")
    Adapters.StringAdapter.i(writer, customScalarAdapters, value.id)
    writer.name("categoryPicker")
      // Each element goes through IdAdapter5. On the read side, Promotion8 is an alias of the same
      // CategoryPickerItem2 type that is cast here.
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(
    IdAdapter5, false))))
          .i(writer, customScalarAdapters, value.categoryPicker as List<app.content.CategoryPickerItem2?>?)
    }

  override fun D(reader: JsonReader, customScalarAdapters: j_2): Any? {
    var id: String? = null
    var categoryPicker: List<Promotion8?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.D(reader, customScalarAdapters)
        1 -> categoryPicker = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(
    IdAdapter5, false))))
          .D(reader, customScalarAdapters) as List<Promotion8?>?
    else -> break
      }
    }
    // id is required: if its key never arrived, the constructor gets N4_2.c(reader, "id") instead,
    // while categoryPicker may stay null.
    return ProductListPage22(
      id = id ?: N4_2.c(reader, "id"),
      categoryPicker = categoryPicker
    )
  }

  val RESPONSE_NAMES = listOf("id", "categoryPicker")
}
