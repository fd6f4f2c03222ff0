/*
 * Reads and writes a ProductListPage32 as JSON name/value pairs. Its id is required, and
 * categoryPicker is an optional list of optional entries handled by IdOnlyAdapter2. resolveField
 * fills locals from the reader until the object ends, then builds the result, and emitResult
 * writes the two fields back in a fixed order.
 */
package app.graphql.adapter


import app.content.CategoryPicker32 as IdOnlyItem2
import app.content.ProductListPage32
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object CategoryPickerItemAdapter : FieldResolver<ProductListPage32> {

    /**
     * selectName returns a position in this list, so index 0 means id and 1 means categoryPicker
     * in the when branches below.
     */
    val RESPONSE_NAMES = listOf(
        "id",
        "categoryPicker"
    )

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): ProductListPage32 {
        var id: String? = null
        var categoryPicker: List<IdOnlyItem2?>? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?
                1 -> categoryPicker = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(IdOnlyAdapter2, false)))).resolveField(reader, customScalarAdapters)
                else -> {
                    // Reached once no listed name remains. A response without id fails here, while
                    // a missing categoryPicker simply stays null.
                    if (id == null) {
                        throw AppText.missingField(reader, "id");
                    } else {
                        return ProductListPage32(id, categoryPicker)
                    }
                }
            }
        }
    }


    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: ProductListPage32) {
        writer.name("id")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.id)
        writer.name("categoryPicker")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(IdOnlyAdapter2, false)))).emitResult(writer, customScalarAdapters, value.categoryPicker as List<app.content.CategoryPicker32?>?)
    }
}
