/*
 * Reads a product list page object into ProductListPage13 and writes it back. Seven string fields
 * and a list of category entries are collected by name in any order. After the object ends, id and
 * contentTypeUid are checked, and missingField is called with the reader and the name of whichever
 * is absent. emitResult writes all eight fields in list order without those checks, and
 * CategoryTree is an alias for CategoryPickerItem.
 */
package app.graphql.adapter

import app.content.CategoryPickerItem as CategoryTree
import app.content.ProductListPage13
import assertions.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PageContentAdapter : FieldResolver<Any> {
    /**
     * Eight names, indexed 0 to 7; "childPLPsVisualChoice" is 6 and "categoryPicker" is 7,
     * matching the branches below.
     */
    val fieldNames = listOf("id", "contentTypeUid", "title", "locale", "url", "pageTitle", "childPLPsVisualChoice", "categoryPicker")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var id: String? = null
        var contentTypeUid: String? = null
        var title: String? = null
        var locale: String? = null
        var url: String? = null
        var pageTitle: String? = null
        var childPLPsVisualChoice: String? = null
        var categoryPicker: List<CategoryTree?>? = null
        while (true) {
            val res = reader.selectName(fieldNames)
            when (res) {
                0 -> id = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                1 -> contentTypeUid = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                2 -> title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                3 -> locale = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                4 -> url = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                5 -> pageTitle = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                6 -> childPLPsVisualChoice = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                // Category entries may each be null and so may the list itself. The cast to
                // List<CategoryTree?>? is checked only as a List at runtime.
                7 -> categoryPicker = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CategoryTreeAdapter, notNull = false)))).resolveField(reader, customScalarAdapters) as List<CategoryTree?>?
                else -> break
            }
        }
        // Runs only after the loop, so id may appear anywhere in the object. A JSON null for id is
        // treated the same as an absent key, since both leave the local null.
        if (id == null) {
            missingField(reader, "id")
        }
        // Checked after id, so when both are missing, missingField is called for id first.
        if (contentTypeUid == null) {
            missingField(reader, "contentTypeUid")
        }
        return ProductListPage13(
            id = id,
            contentTypeUid = contentTypeUid,
            title = title,
            locale = locale,
            url = url,
            pageTitle = pageTitle,
            childPLPsVisualChoice = childPLPsVisualChoice,
            categoryPicker = categoryPicker,
        )
    }

    /**
     * No presence check here: a null id or contentTypeUid is passed straight to the nullable
     * string adapter.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        value as ProductListPage13
        writer.name("id")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.id)
        writer.name("contentTypeUid")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.contentTypeUid)
        writer.name("title")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.title)
        writer.name("locale")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.locale)
        writer.name("url")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.url)
        writer.name("pageTitle")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.pageTitle)
        writer.name("childPLPsVisualChoice")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.childPLPsVisualChoice)
        writer.name("categoryPicker")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CategoryTreeAdapter, notNull = false)))).emitResult(writer, customScalarAdapters, value.categoryPicker)
    }
}
