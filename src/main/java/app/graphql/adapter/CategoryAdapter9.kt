/*
 * Converts between JSON and ProductListPage2Data, which holds a required id and an optional list
 * of category picker entries. IdRefAdapter reads and writes each list element. Fields may arrive
 * in any order, and the writer always emits id and then categoryPicker.
 */
package app.graphql.adapter

import app.content.CategoryPicker
import app.content.ProductListPage2Data
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

public object CategoryAdapter9 : a_2<ProductListPage2Data> {
  public val KEYS = listOf(
        "id", "categoryPicker"
    )

  override fun D(reader: JsonReader, customScalarAdapters: j_2):
      ProductListPage2Data {
    var id: String? = null
    var categoryPicker: List<CategoryPicker?>? = null

    while (true) {
      // Each branch index equals the key's position in KEYS, so a new key needs its name added
      // there and a branch here with the same index.
      when(reader.selectName(KEYS)) {
        0 -> id = Adapters.StringAdapter.D(reader, customScalarAdapters) as String?
        1 -> categoryPicker = 
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(IdRefAdapter, false)))).D(reader, customScalarAdapters) as List<CategoryPicker?>?
        else -> break
      }
    }

    // When id never arrived, the result of Jf.N4_2.c for the field name "id" takes its place.
    return ProductListPage2Data(
	id = id ?: Jf.N4_2.c(reader, "id"),
	categoryPicker = categoryPicker as List<Any>?
)
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: j_2,
    `value`: ProductListPage2Data
  ) {
    writer.name("id")
    Adapters.StringAdapter.i(writer, customScalarAdapters, value.id)
    writer.name("categoryPicker")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(IdRefAdapter,
            false)))).i(writer, customScalarAdapters, value.categoryPicker as List<app.content.CategoryPickerThree?>?)
  }
}
