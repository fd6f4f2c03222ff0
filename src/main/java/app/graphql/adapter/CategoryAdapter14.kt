/*
 * Converts a category picker object between JSON and PlpCategoryPicker, reading keys in any order
 * and writing them in a fixed order. Only id is required; name, pageTitle, subCategories and
 * productList may be absent. Items of the subCategories list go through PageTitleAdapter and the
 * productList object goes through CategoryConnectionAdapter, each wrapped in Adapters.nullable.
 */
package app.graphql.adapter

import app.content.PlpCategoryPicker
import app.content.ProductList
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object CategoryAdapter14 : FieldResolver<PlpCategoryPicker> {
  /**
   * selectName reports an index into this list, and the when in resolveField maps that index back
   * to a field, so keep both in the same order.
   */
  val RESPONSE_KEYS: List<String> =
    listOf(
      "id",
      "name",
      "pageTitle",
      "subCategories",
      "productList"
    )

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): PlpCategoryPicker {
    var id: String? = null
    var name: String? = null
    var pageTitle: String? = null
    var subCategories: List<Any>? = null
    var productList: ProductList? = null

    while (true) {
      // The loop exits on any index other than 0 to 4, such as when no listed key is left; a key
      // seen twice keeps its later value.
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> id = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
        1 -> name = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        2 -> pageTitle = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        3 -> subCategories = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PageTitleAdapter, false)))).resolveField(reader, customScalarAdapters) as List<Any>?
        4 -> productList = Adapters.nullable(Adapters.obj(CategoryConnectionAdapter, false)).resolveField(reader, customScalarAdapters)
        else -> break
      }
    }
    return PlpCategoryPicker(
      id = id ?: AppText.missingField(reader, "id"),
      name = name,
      pageTitle = pageTitle,
      subCategories = subCategories,
      productList = productList
    )
  }

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    value: PlpCategoryPicker,
  ) {
    writer.name("id")
    Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.id)

    writer.name("name")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.name)

    writer.name("pageTitle")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.pageTitle)

    writer.name("subCategories")
    // subCategories was stored as List<Any>? on read and is cast back to the element type that
    // PageTitleAdapter writes.
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PageTitleAdapter, false)))).emitResult(writer, customScalarAdapters, value.subCategories as List<app.content.SubCategory4?>?)

    writer.name("productList")
    Adapters.nullable(Adapters.obj(CategoryConnectionAdapter, false)).emitResult(writer, customScalarAdapters, value.productList)
  }
}
