/*
 * Converts a category JSON object into a CategoryPicker4 and writes one back out; the object holds
 * an id, three optional strings and an optional list of page entries. resolveField stores each
 * field in a local as the reader names it, then builds the result once the reader reports no
 * further name from RESPONSE_NAMES. emitResult writes the same five names in list order. The
 * sub-category list goes through PageInfoAdapter2, wrapped as a nullable list of nullable objects
 * on both paths, so a null list or null entries pass through as null.
 */
package app.graphql.adapter

import app.content.CategoryPicker4
import app.content.PageInfo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import graphql.core.list
import graphql.core.missingField
import graphql.core.nullable
import graphql.core.obj

object CategoryAdapter3 : FieldResolver<Any> {
    /**
     * selectName returns a name's position in this list, so the when branches 0 to 4 must keep
     * matching these names if one is added or moved.
     */
    val RESPONSE_NAMES = listOf("id", "name", "pageTitle", "pageUrl", "subCategories")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var id: String? = null
        var name: String? = null
        var pageTitle: String? = null
        var pageUrl: String? = null
        var subCategories: List<PageInfo?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                1 -> name = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                2 -> pageTitle = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                3 -> pageUrl = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                // If a name repeats, the later value replaces the earlier one. The cast assumes
                // PageInfoAdapter2 produces PageInfo entries.
                4 -> subCategories = nullable(list(adapter = nullable(obj(adapter = PageInfoAdapter2))))
                    .resolveField(reader, customScalarAdapters) as List<PageInfo?>?
                else -> id?.let {
                    // Reached when selectName finds no listed name. id is the only required field,
                    // so a payload without it fails with missingField naming "id"; the other four
                    // fields simply stay null.
                    return CategoryPicker4(
                        pageTitle = pageTitle,
                        subCategories = subCategories,
                        id = it,
                        name = name,
                        pageUrl = pageUrl
                    )
                } ?: throw missingField(reader, "id")
            }
        }
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        // emitResult writes only name/value pairs and does not open or close an object itself.
        val categoryPicker4 = value as CategoryPicker4
        writer.name("id")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, categoryPicker4.id)
        writer.name("name")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, categoryPicker4.name)
        writer.name("pageTitle")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, categoryPicker4.pageTitle)
        writer.name("pageUrl")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, categoryPicker4.pageUrl)
        writer.name("subCategories")
        nullable(list(adapter = nullable(obj(adapter = PageInfoAdapter2))))
            .emitResult(writer, customScalarAdapters, categoryPicker4.subCategories)
    }
}
