/*
 * Converts between a JSON object with id and categoryPicker entries and a ProductListPage1Data, in
 * both directions. D matches names against RESPONSE_NAMES and keeps each value in a local until
 * the loop ends, then builds the result. i writes the same two names in the same order and hands
 * each categoryPicker element to IdValueAdapter.
 */
package app.graphql.adapter

import Jf.N4_2
import app.content.CategoryPickerOne as IdValue
import app.content.ProductListPage1Data
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object CategoryAdapter8 : a_2<ProductListPage1Data> {

  /**
   * The when branches in D use these positions, so reordering this list means renumbering those
   * branches too.
   */
  val RESPONSE_NAMES = listOf("id", "categoryPicker")

  override fun D(reader: JsonReader, customScalarAdapters: j_2): ProductListPage1Data {
    var id: String? = null
    var categoryPicker: List<IdValue?>? = null
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // id goes through Adapters.StringAdapter while the other text fields in these adapters use Adapters.NullableStringAdapter.
        0 -> id = Adapters.StringAdapter.D(reader, customScalarAdapters)
        1 -> categoryPicker = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(IdValueAdapter, false)))).D(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProductListPage1Data(
      id = id ?: N4_2.c(reader, "id"),
      categoryPicker = categoryPicker as List<Any>?
    )
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: j_2,
    value: ProductListPage1Data,
  ) {
    writer.name("id")
    Adapters.StringAdapter.i(writer, customScalarAdapters, value.id)
    writer.name("categoryPicker")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(IdValueAdapter, false)))).i(writer, customScalarAdapters, value.categoryPicker as List<app.content.CategoryPickerOne?>?)
  }
}
