/*
 * Converts between a JSON object and a CategoryPicker10. resolveField walks the object's keys and
 * fills one local per known name, then builds the result. emitResult writes the same five keys in
 * FIELD_NAMES order. Only id is required; the other four may be absent or null. Sub-categories are
 * handed to NamedPageAdapter2 one element at a time, so this adapter never looks inside them.
 */
package app.graphql.adapter

import app.content.CategoryPicker10
import app.content.SubCategory3 as NamedPage2
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object CategoryAdapter10 : FieldResolver<Any> {

    /** Field names; the index of a name selects its branch in [resolveField]. */
    val FIELD_NAMES = listOf("id", "name", "pageTitle", "pageUrl", "subCategories")

    /**
     * Keys can arrive in any order. For example, "pageUrl" gives index 3 and sets pageUrl. A key
     * read twice keeps its later value.
     */
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): CategoryPicker10 {

        var id: String? = null
        var name: String? = null
        var pageTitle: String? = null
        var pageUrl: String? = null
        var subCategories: List<NamedPage2?>? = null

        while (true) {

            when (reader.selectName(CategoryAdapter10.FIELD_NAMES)) {

                0 -> id = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                1 -> name = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                2 -> pageTitle = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                3 -> pageUrl = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                // The outer nullable wrapper accepts a null list and the inner one accepts null
                // entries, so [null, {...}] keeps its null slot.
                4 -> subCategories = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(NamedPageAdapter2, false)))).resolveField(reader, customScalarAdapters) as List<app.content.SubCategory3?>?

                else -> break

            }
        }

        // Validate that required values are non-null.
        if (id == null) return AppText.missingField(reader, "id")

        // id is smart-cast to String here because the null case has already returned.
        return CategoryPicker10(id, name, pageTitle, pageUrl, subCategories)

    }

    /**
     * Writes every key, null ones included, in a fixed order whatever order they were read in.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {

        value as CategoryPicker10

        writer.name("id")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.id)

        writer.name("name")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.name)

        writer.name("pageTitle")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.pageTitle)

        writer.name("pageUrl")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.pageUrl)

        writer.name("subCategories")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(NamedPageAdapter2, false)))).emitResult(writer, customScalarAdapters, value.subCategories)

    }

}
