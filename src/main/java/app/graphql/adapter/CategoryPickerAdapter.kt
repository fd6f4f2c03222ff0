/*
 * Builds a ProductListPage2 from a JSON object carrying an id and an optional list of category
 * picker entries, and writes it back. IdAdapter reads each entry through a chain of wrappers.
 */
package app.graphql.adapter

import app.content.CategoryPickerSummary
import app.content.ProductListPage2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import graphql.core.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CategoryPickerAdapter : Adapter<Any> {

    val RESPONSE_NAMES =
        listOf("id", "categoryPicker")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var id: String? = null
        var categoryPicker: List<CategoryPickerSummary?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                1 -> categoryPicker = IdAdapter.obj(false).nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters) as List<CategoryPickerSummary?>?
                else -> break
            }
        }
        // id is read with the non-null StringAdapter. When no id was read, the value passed here
        // comes from missingField(reader, "id").
        return ProductListPage2(id = id ?: missingField(reader, "id"),
            categoryPicker = categoryPicker)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any,
    ) {
        value as ProductListPage2
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("categoryPicker")
        IdAdapter.obj(false).nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.categoryPicker)
    }
}
