/*
 * Converts between a JSON object and a ProductListPage3, which holds a required id and an optional
 * list of category references. The list is read one element at a time through IdAdapter2.
 * resolveField and emitResult use the same two keys.
 */
package app.graphql.adapter

import app.content.CategoryPickerRef as ProductItemId3
import app.content.ProductListPage3
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object CategoryPickerAdapter2 : FieldResolver<Any> {

    /** Field names; the index of a name selects its branch in [resolveField]. */
    val FIELD_NAMES = listOf("id", "categoryPicker")

    /**
     * Reads keys in whatever order they come, for example "categoryPicker" first and then "id",
     * until selectName gives a result other than 0 or 1.
     */
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): ProductListPage3 {

        var id: String? = null
        var categoryPicker: List<ProductItemId3?>? = null

        while (true) {

            when (reader.selectName(CategoryPickerAdapter2.FIELD_NAMES)) {

                0 -> id = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                // The nested nullable wrappers accept both a null list and null entries inside it.
                1 -> categoryPicker = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(IdAdapter2, false)))).resolveField(reader, customScalarAdapters) as List<app.content.CategoryPickerRef?>?
                else -> break

            }
        }

        // Validate that required values are non-null.
        if (id == null) return AppText.missingField(reader, "id")

        // id is a non-null String here because the missing case returned above.
        return ProductListPage3(id, categoryPicker as List<ProductItemId3>?)

    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {

        value as ProductListPage3

        writer.name("id")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.id)

        writer.name("categoryPicker")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(IdAdapter2, false)))).emitResult(writer, customScalarAdapters, value.categoryPicker)

    }

}
