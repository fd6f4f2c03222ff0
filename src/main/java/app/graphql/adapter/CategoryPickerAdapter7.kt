/*
 * Reads and writes a product-list page record made of a required id and an optional categoryPicker
 * list whose entries may be null. IdAdapter4 handles each entry. resolveField collects the two
 * fields by their RESPONSE_NAMES index until selectName returns an index with no branch. It then
 * checks id and builds ProductListPage12. emitResult writes id and then categoryPicker with the
 * same adapter chain.
 */
package app.graphql.adapter

import app.content.CategoryPicker8 as IdRefWithProductList
import app.content.ProductListPage12
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object CategoryPickerAdapter7 : FieldResolver<ProductListPage12> {
  val RESPONSE_NAMES = listOf("id", "categoryPicker")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext):
      ProductListPage12 {
    var id: String? = null
    // Stays null if the field never appears. The outer Adapters.nullable lets the list itself be
    // null, and the inner one lets single entries be null.
    var categoryPicker: List<IdRefWithProductList?>? = null
    while (
      true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->
          id =
            Adapters.StringAdapter.resolveField(
              reader,
              customScalarAdapters,
            )
        1 ->
          categoryPicker =
            Adapters.nullable(
                Adapters.list(
                  Adapters.nullable(
                    Adapters.obj(
                      IdAdapter4,
                      false,
                    )
                  )
                )
              )
              .resolveField(
                reader,
                customScalarAdapters,
              )
        else -> {
          // Only id is required; an absent categoryPicker is passed on as null.
          if (id == null) {
            AppText.missingField(reader, "id")
          }
          return ProductListPage12(
            id = id!!,
            categoryPicker = categoryPicker,
          )
        }
      }
    }
  }

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    value: ProductListPage12,
  ) {
    writer.name("id")
    Adapters.StringAdapter.write(
      writer,
      customScalarAdapters,
      value.id,
    )
    // Uses the same nullable/list/nullable/obj chain as branch 1, so written output reads back
    // into the same shape.
    writer.name("categoryPicker")
    Adapters.nullable(
        Adapters.list(
          Adapters.nullable(
            Adapters.obj(
              IdAdapter4,
              false,
            )
          )
        )
      )
      .write(
        writer,
        customScalarAdapters,
        value.categoryPicker,
      )
  }
}
