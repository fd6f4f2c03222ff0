/*
 * Converts a ProductListPage6 to and from JSON. The page has two required strings (id and
 * contentTypeUid), five optional strings and an optional list of category pickers parsed by
 * CategoryAdapter3. D stores each matched key into p1 to p8 by its index in fieldNames and stops
 * at the first index with no branch. It then builds the page, checking only the two required
 * fields. i writes all eight keys in the same order, so the reader and writer stay aligned through
 * that one list.
 */
package app.graphql.adapter

import app.content.ProductListPage6
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

internal object PageAdapter5 : l6.a_2<Any> {
  /**
   * p1 to p8 follow this order one to one: index 0 fills p1 (id) and index 7 fills p8
   * (categoryPicker).
   */
  val fieldNames = listOf(
    "id",
    "contentTypeUid",
    "title",
    "locale",
    "url",
    "pageTitle",
    "childPLPsVisualChoice",
    "categoryPicker",
  )

  override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): Any? {
    var p1: String? = null
    var p2: String? = null
    var p3: String? = null
    var p4: String? = null
    var p5: String? = null
    var p6: String? = null
    var p7: String? = null
    // Only p8 has a non-string type, and both the list and each of its entries may be null.
    var p8: List<app.content.CategoryPicker4?>? = null

    // Example: {"contentTypeUid":"plp","id":"42","locale":"en"} yields 1, 0 and 3. That leaves
    // title, url, pageTitle, childPLPsVisualChoice and categoryPicker null.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> p1 = Adapters.StringAdapter.D(reader, customScalarAdapters)
        1 -> p2 = Adapters.StringAdapter.D(reader, customScalarAdapters)
        2 -> p3 = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        3 -> p4 = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        4 -> p5 = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        5 -> p6 = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        6 -> p7 = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        7 -> p8 = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CategoryAdapter3, false)))).D(reader, customScalarAdapters) as List<app.content.CategoryPicker4?>?
        else -> break
      }
    }

    // p1 and p2 fall back to Jf.N4_2.c with the reader and the key name when missing, while p3 to
    // p8 are passed in unchanged.
    return ProductListPage6(
      id = p1 ?: Jf.N4_2.c(reader, "id"),
      contentTypeUid = p2 ?: Jf.N4_2.c(reader, "contentTypeUid"),
      title = p3,
      locale = p4,
      url = p5,
      pageTitle = p6,
      childPLPsVisualChoice = p7,
      categoryPicker = p8
    )
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: l6.j_2,
    `value`: Any,
  ) {
    // The cast makes any argument other than a ProductListPage6 throw before anything is written.
    value as ProductListPage6
    writer.name("id")
    Adapters.StringAdapter.i(writer, customScalarAdapters, value.id)
    writer.name("contentTypeUid")
    Adapters.StringAdapter.i(writer, customScalarAdapters, value.contentTypeUid)
    writer.name("title")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.title)
    writer.name("locale")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.locale)
    writer.name("url")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.url)
    writer.name("pageTitle")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.pageTitle)
    writer.name("childPLPsVisualChoice")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.childPLPsVisualChoice)
    writer.name("categoryPicker")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CategoryAdapter3, false)))).i(writer, customScalarAdapters, value.categoryPicker)
  }
}
