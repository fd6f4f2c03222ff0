/*
 * Converts a product list page object with a required id and an optional category picker list into
 * ProductListPageData and back. Each picker entry is read and written by IdAdapter3.
 */
package app.graphql.adapter

import app.support.AppText
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import app.content.CategoryPicker7 as IdItem
import app.content.ProductListPageData
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CategoryPickerAdapter6 : FieldResolver<ProductListPageData> {

    val RESPONSE_KEYS = listOf("id", "categoryPicker")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): ProductListPageData {
        var id: String? = null
        var categoryPicker: List<IdItem?>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                // The decoded list is cast to List<IdItem?>?, where IdItem is the import alias of
                // CategoryPicker7. The list and each of its entries may be null.
                1 -> categoryPicker =
                    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(IdAdapter3, false)))).resolveField(reader, customScalarAdapters) as List<IdItem?>?
                else -> break@loop
            }
        }

        // A missing id is handed to AppText.missingField together with the reader, while
        // categoryPicker stays null.
        return ProductListPageData(id = id ?: AppText.missingField(reader, "id"), categoryPicker = categoryPicker)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: ProductListPageData) {
        writer.name("id")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.id)
        writer.name("categoryPicker")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(IdAdapter3, false)))).emitResult(writer, customScalarAdapters, value.categoryPicker)
    }
}
