/*
 * Maps a JSON object holding an id and a categoryPicker list onto ProductListPage5. Each list
 * element is handed to IdWrapperAdapter, which works on CategoryPicker9, both when reading and
 * when writing.
 */
package app.graphql.adapter

import app.content.CategoryPicker9 as IdWrapper
import app.content.ProductListPage5
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object CategoryPickerDataAdapter : FieldResolver<Any> {
    val RESPONSE_KEYS = listOf("id", "categoryPicker")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var id: String? = null
        var categoryPicker: List<IdWrapper?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?
                1 -> categoryPicker = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(IdWrapperAdapter, false)))).resolveField(reader, customScalarAdapters) as List<IdWrapper?>?
                else -> break
            }
        }
        // id is read with the non-nullable StringAdapter, yet the loop can end without ever seeing
        // it. In that case AppText.missingField is called with the reader and the key name before
        // ProductListPage5 is built.
        if (id == null) {
            AppText.missingField(reader, "id")
        }
        return ProductListPage5(id, categoryPicker)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        value as ProductListPage5

        writer.name("id")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.id)
        // This adapter chain matches the read side: a nullable list of nullable elements, each
        // converted by IdWrapperAdapter.
        writer.name("categoryPicker")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(IdWrapperAdapter, false)))).emitResult(writer, customScalarAdapters, value.categoryPicker as List<app.content.CategoryPicker9?>?)
    }
}
