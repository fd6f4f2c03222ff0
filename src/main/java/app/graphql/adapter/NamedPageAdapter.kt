/*
 * Converts an entry with an id and an optional name, page title and page url between JSON and
 * CategoryPickerSummary. fromJson collects the fields in any order and then builds the result,
 * treating id differently from the rest. toJson writes all four names in list order.
 */
package app.graphql.adapter

import app.content.CategoryPickerSummary
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.missingField

object NamedPageAdapter : Adapter<Any> {

    val RESPONSE_NAMES =
        listOf("id", "name", "pageTitle", "pageUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var id: String? = null
        var name: String? = null
        var pageTitle: String? = null
        var pageUrl: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // id is read with StringAdapter, the non-null variant, while the other three
                // fields use NullableStringAdapter.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                2 -> pageTitle =
                    NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                3 -> pageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                else -> break
            }
        }
        // If no id was read, the id value comes from missingField(reader, "id") rather than null.
        // The other three fields default to null, so {"id":"a"} yields a summary with only id set.
        return CategoryPickerSummary(id = id ?: missingField(reader, "id"),
            name = name,
            pageTitle = pageTitle,
            pageUrl = pageUrl)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any,
    ) {
        value as CategoryPickerSummary
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("pageTitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageTitle)
        writer.name("pageUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageUrl)
    }
}
