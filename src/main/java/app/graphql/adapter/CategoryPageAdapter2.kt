/*
 * Converts a product list page between its JSON form and a ProductListPage object. Fields are read
 * by name in any order and written back in one fixed order. resolveField walks the name/value
 * pairs of an already opened object and keeps each matched value in a local until the loop ends.
 * It then checks the two required fields and builds the page. emitResult writes the same eight
 * keys, and both directions pass the nested category list through CategoryAdapter10.
 */
package app.graphql.adapter

import app.content.ProductListPage
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters.NullableStringAdapter
import graphql.core.Adapters.StringAdapter
import graphql.core.Adapters.list
import graphql.core.Adapters.nullable
import graphql.core.Adapters.obj
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import graphql.errors.FieldErrors.missingField

object CategoryPageAdapter2 : FieldResolver<app.content.ProductListPage> {
  /**
   * The position of each name here is the index its branch in resolveField matches, so inserting
   * or reordering a name means renumbering those branches.
   */
  val RESPONSE_NAMES =
      listOf("id", "contentTypeUid", "title", "locale",
            "url", "pageTitle", "childPLPsVisualChoice", "categoryPicker")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): app.content.ProductListPage {
    // Every local starts null, so a key absent from the input leaves that field null in the
    // result.
    var id: String? = null
    var contentTypeUid: String? = null
    var title: String? = null
    var locale: String? = null
    var url: String? = null
    var pageTitle: String? = null
    var childPLPsVisualChoice: String? = null
    var categoryPicker: List<app.content.Category?>? = null
    while (true) {
      // Example: for {"title":"Shoes","id":"p1"} selectName gives 2 then 0, the loop ends once it
      // yields no index in 0..7, and contentTypeUid is still null. A repeated key simply
      // overwrites the earlier value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.decode(reader, customScalarAdapters)
        1 -> contentTypeUid = StringAdapter.decode(reader, customScalarAdapters)
        2 -> title = NullableStringAdapter.decode(reader, customScalarAdapters)
        3 -> locale = NullableStringAdapter.decode(reader, customScalarAdapters)
        4 -> url = NullableStringAdapter.decode(reader, customScalarAdapters)
        5 -> pageTitle = NullableStringAdapter.decode(reader, customScalarAdapters)
        6 -> childPLPsVisualChoice = NullableStringAdapter.decode(reader, customScalarAdapters)
        // Accepts a null list and null elements inside it, and decodes each present element with
        // CategoryAdapter10.
        7 -> categoryPicker = nullable(list(nullable(obj(CategoryAdapter10, false)))).decode(reader, customScalarAdapters) as List<app.content.Category?>?
        else -> break
      }
    }
    // Only id and contentTypeUid are checked, and only after the whole object is read, so a
    // missing key is caught wherever it would have appeared.
    if (id == null) {
      missingField(reader, "id")
    }
    if (contentTypeUid == null) {
      missingField(reader, "contentTypeUid")
    }
    return ProductListPage(
      id =  id,
      contentTypeUid =  contentTypeUid,
      title =  title,
      locale =  locale,
      url =  url,
      pageTitle =  pageTitle,
      childPLPsVisualChoice =  childPLPsVisualChoice,
      categoryPicker =  categoryPicker
    )
  }

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    `value`: app.content.ProductListPage,
  ) {
    // No beginObject or endObject call is made here, so the writer must already be inside an
    // object. Each key is written even when its value is null.
    writer.name("id")
    StringAdapter.encode(writer, customScalarAdapters, value.id)

    writer.name("contentTypeUid")
    StringAdapter.encode(writer, customScalarAdapters, value.contentTypeUid)

    writer.name("title")
    NullableStringAdapter.encode(writer, customScalarAdapters, value.title)

    writer.name("locale")
    NullableStringAdapter.encode(writer, customScalarAdapters, value.locale)

    writer.name("url")
    NullableStringAdapter.encode(writer, customScalarAdapters, value.url)

    writer.name("pageTitle")
    NullableStringAdapter.encode(writer, customScalarAdapters, value.pageTitle)

    writer.name("childPLPsVisualChoice")
    NullableStringAdapter.encode(writer, customScalarAdapters, value.childPLPsVisualChoice)

    writer.name("categoryPicker")
    nullable(list(nullable(obj(CategoryAdapter10, false)))).encode(writer, customScalarAdapters, value.categoryPicker)
  }
}
