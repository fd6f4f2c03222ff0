/*
 * Converts a product-list page reference to and from JSON: a required id plus an optional list of
 * possibly-null entries handled by IdOnlyAdapter. resolveField assigns fields by their
 * RESPONSE_NAMES index and returns ProductListPageRef when selectName yields an index with no
 * branch, after checking id. emitResult writes the two names in the same order.
 */
package app.graphql.adapter

import app.content.CategoryPicker22 as IdRef
import app.content.ProductListPageRef
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object CategoryPickerPropsAdapter : FieldResolver<ProductListPageRef> {
  val RESPONSE_NAMES = listOf("id", "categoryPicker")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext):
      ProductListPageRef {
    var id: String? = null
    // IdRef is the import alias of CategoryPicker22. The list and its entries may both be null.
    var categoryPicker: List<IdRef?>? = null
    while (
      true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->
          id =
            Adapters.StringAdapter.resolveField(
              reader,
              customScalarAdapters,
            )
        // The result of the nested adapter chain is cast to List<IdRef?>? to fit the local
        // variable.
        1 ->
          categoryPicker =
            Adapters.nullable(
                Adapters.list(
                  Adapters.nullable(
                    Adapters.obj(
                      IdOnlyAdapter,
                      false,
                    )
                  )
                )
              )
              .resolveField(
                reader,
                customScalarAdapters,
              ) as List<IdRef?>?
        else -> {
          // id is the only required field; categoryPicker may stay null.
          if (id == null) {
            AppText.missingField(reader, "id")
          }
          return ProductListPageRef(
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
    value: ProductListPageRef,
  ) {
    writer.name("id")
    Adapters.StringAdapter.write(
      writer,
      customScalarAdapters,
      value.id,
    )
    // Written with the same nested chain used when reading, so resolveField can read the output
    // back.
    writer.name("categoryPicker")
    Adapters.nullable(
        Adapters.list(
          Adapters.nullable(
            Adapters.obj(
              IdOnlyAdapter,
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
