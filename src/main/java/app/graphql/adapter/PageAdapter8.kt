/*
 * Converts a product list page object with eight fields to ProductListPage7 and back. id and
 * contentTypeUid are required strings read with StringAdapter; the other six are nullable, and
 * categoryPicker is a nullable list whose items each go through CategoryAdapter5. resolveField
 * accepts the keys in any order and stops when selectName yields an index outside 0 to 7.
 * emitResult writes all eight names in list order, including those whose value is null.
 */
package app.graphql.adapter

import app.content.ProductListPage7
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PageAdapter8 : FieldResolver<ProductListPage7> {
  /**
   * Positions 0 to 7 must match the when branches in resolveField, so adding a key means adding
   * both a list entry and a branch with the next index.
   */
  val RESPONSE_KEYS: List<String> =
    listOf(
      "id",
      "contentTypeUid",
      "title",
      "locale",
      "url",
      "pageTitle",
      "childPLPsVisualChoice",
      "categoryPicker"
    )

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): ProductListPage7 {
    var id: String? = null
    var contentTypeUid: String? = null
    var title: String? = null
    var locale: String? = null
    var url: String? = null
    var pageTitle: String? = null
    var childPLPsVisualChoice: String? = null
    var categoryPicker: List<Any>? = null

    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> id = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
        1 -> contentTypeUid = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
        2 -> title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        3 -> locale = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        4 -> url = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        5 -> pageTitle = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        6 -> childPLPsVisualChoice = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        // The decoded list is kept as List<Any>?, so its element type is not stated here;
        // emitResult casts it back to List<CategoryPicker3?>? before writing.
        7 -> categoryPicker = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CategoryAdapter5, false)))).resolveField(reader, customScalarAdapters) as List<Any>?
        else -> break
      }
    }
    return ProductListPage7(
      id = id ?: AppText.missingField(reader, "id"),
      contentTypeUid = contentTypeUid ?: AppText.missingField(reader, "contentTypeUid"),
      title = title,
      locale = locale,
      url = url,
      pageTitle = pageTitle,
      childPLPsVisualChoice = childPLPsVisualChoice,
      categoryPicker = categoryPicker
    )
  }

  /**
   * Writes only name and value pairs with no beginObject or endObject, so the caller must already
   * have opened the enclosing object.
   */
  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: ProductListPage7) {
    writer.name("id")
    Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.id)

    writer.name("contentTypeUid")
    Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.contentTypeUid)

    writer.name("title")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.title)

    writer.name("locale")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.locale)

    writer.name("url")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.url)

    writer.name("pageTitle")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.pageTitle)

    writer.name("childPLPsVisualChoice")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.childPLPsVisualChoice)

    writer.name("categoryPicker")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CategoryAdapter5, false)))).emitResult(writer, customScalarAdapters, value.categoryPicker as List<app.content.CategoryPicker3?>?)
  }
}
