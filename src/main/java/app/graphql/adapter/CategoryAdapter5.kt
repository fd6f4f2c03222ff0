/*
 * Maps a category picker entry, CategoryPicker3, to and from JSON. D reads id, name, page title,
 * page URL and a list of subcategories in any order; i writes them in fieldNames order. id is the
 * one field read with the non-null StringAdapter, and every other field may be null.
 */
package app.graphql.adapter

import app.content.CategoryPicker3
import app.content.SubCategory as SheetState
import app.graphql.adapter.PageLinkAdapter9 as SheetStateAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

object CategoryAdapter5 : l6.a_2<CategoryPicker3> {
  @JvmField
  val fieldNames: List<String> = listOf("id", "name", "pageTitle", "pageUrl", "subCategories")

  override fun D(
      reader: JsonReader,
      customScalarAdapters: l6.j_2,
  ): CategoryPicker3 {
    var id: String? = null
    var name: String? = null
    var pageTitle: String? = null
    var pageUrl: String? = null
    // The type allows both a missing list and null entries inside it, matching the
    // nullable(list(nullable(obj))) chain used in branch 4.
    var subCategories: List<SheetState?>? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> id = Adapters.StringAdapter.D(reader, customScalarAdapters) as String
        1 -> name = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        2 -> pageTitle = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        3 -> pageUrl = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        4 -> subCategories = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(SheetStateAdapter, false)))).D(reader, customScalarAdapters) as List<SheetState?>?
        else -> break
      }
    }

    return CategoryPicker3(
      id = id ?: Jf.N4_2.c(reader, "id"),
      name = name,
      pageTitle = pageTitle,
      pageUrl = pageUrl,
      subCategories = subCategories
    )
  }

  override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: CategoryPicker3) {
    writer.name("id")
    Adapters.StringAdapter.i(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.name)
    writer.name("pageTitle")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.pageTitle)
    writer.name("pageUrl")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.pageUrl)
    writer.name("subCategories")
    // Uses the same nullable(list(nullable(obj))) chain as D, so the shape written here is the
    // shape D reads back.
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(SheetStateAdapter, false)))).i(writer, customScalarAdapters, value.subCategories as List<SheetState?>?)
  }
}
