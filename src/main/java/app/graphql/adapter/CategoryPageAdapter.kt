/*
 * Converts a product list page between JSON and ProductListPage14, covering seven string fields
 * plus a list of category items. resolveField collects fields by name in whatever order they
 * arrive, reports a missing id or contentTypeUid through AppText.missingField, and builds the
 * page. emitResult writes all eight fields back in the order of FIELD_NAMES. Both directions build
 * the same nested adapter for categoryPicker, with CategoryItemAdapter handling each element, so
 * the two must be changed together.
 */
package app.graphql.adapter

import app.content.CategoryPicker as CategoryItem
import app.content.ProductListPage14
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

public object CategoryPageAdapter : FieldResolver<ProductListPage14> {
  /**
   * The position of each name is the branch number in resolveField's when, so reordering or
   * inserting a name means renumbering those branches; for example, "categoryPicker" sits at index
   * 7 and feeds branch 7.
   */
  private val FIELD_NAMES: List<String> = listOf(
    "id",
    "contentTypeUid",
    "title",
    "locale",
    "url",
    "pageTitle",
    "childPLPsVisualChoice",
    "categoryPicker"
  )

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext):
      ProductListPage14 {
    // Each field starts null and stays null when its name never appears in the object; a repeated
    // name overwrites the earlier value.
    var _id: String? = null
    var _contentTypeUid: String? = null
    var _title: String? = null
    var _locale: String? = null
    var _url: String? = null
    var _pageTitle: String? = null
    var _childPLPsVisualChoice: String? = null
    var _categoryPicker: List<CategoryItem?>? = null
    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _id = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        1 -> _contentTypeUid = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        2 -> _title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        3 -> _locale = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        4 -> _url = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        5 -> _pageTitle = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        6 -> _childPLPsVisualChoice =
          Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        // The nested adapter follows the declared type List<CategoryItem?>?: the list may be null,
        // each element may be null, and non-null elements are read by CategoryItemAdapter. The
        // result is cast to the list type of the aliased CategoryPicker.
        7 -> _categoryPicker = Adapters.nullable(
          Adapters.list(
            Adapters.nullable(
              Adapters.obj(
                CategoryItemAdapter, false
              )
            )
          )
        ).resolveField(reader, customScalarAdapters) as List<app.content.CategoryPicker?>?
        else -> break@loop
      }
    }
    // Only id and contentTypeUid are checked after the loop; the other six fields may be absent.
    if (_id == null) {
      AppText.missingField(reader, "id")
    }
    if (_contentTypeUid == null) {
      AppText.missingField(reader, "contentTypeUid")
    }
    return ProductListPage14(
      id = _id,
      contentTypeUid = _contentTypeUid,
      title = _title,
      locale = _locale,
      url = _url,
      pageTitle = _pageTitle,
      childPLPsVisualChoice = _childPLPsVisualChoice,
      categoryPicker = _categoryPicker
    )
  }

  override fun emitResult(
    writer: JsonWriter, customScalarAdapters: ExecutionContext,
    `value`: ProductListPage14,
  ) {
    writer.name("id")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.id)

    writer.name("contentTypeUid")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.contentTypeUid)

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

    // Built from the same adapter chain as in resolveField, so the written list has the shape the
    // reader expects; change both together.
    writer.name("categoryPicker")
    Adapters.nullable(
      Adapters.list(
        Adapters.nullable(
          Adapters.obj(
            CategoryItemAdapter, false
          )
        )
      )
    ).emitResult(writer, customScalarAdapters, value.categoryPicker)
  }
}
