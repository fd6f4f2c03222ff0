/*
 * Converts a product listing page JSON object to ProductListPage23 and back. D matches keys from
 * fieldNames with selectName and keeps each value in a local. Once the object ends, D requires id
 * and contentTypeUid before building the page; the other six fields are optional. categoryPicker
 * is a nullable list of nullable category objects, decoded and encoded through CategoryAdapter5,
 * which is imported under the alias CategoryAdapter4. i writes all eight keys in fieldNames order.
 */
package app.graphql.adapter

import Jf.N4_2
import app.content.ProductListPage23
import app.graphql.adapter.CategoryAdapter5 as CategoryAdapter4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object PageAdapter7 : a_2<Any> {
    /**
     * Indices 0 and 1, id and contentTypeUid, are the required fields; changing their order here
     * means changing the when branches that use those indices.
     */
    val fieldNames = listOf(
        "id",
        "contentTypeUid",
        "title",
        "locale",
        "url",
        "pageTitle",
        "childPLPsVisualChoice",
        "categoryPicker",
    )

    override fun D(reader: JsonReader, customScalarAdapters: j_2): Any {
        var id: String? = null
        var contentTypeUid: String? = null
        var title: String? = null
        var locale: String? = null
        var url: String? = null
        var pageTitle: String? = null
        var childPLPsVisualChoice: String? = null
        var categoryPicker: List<app.content.CategoryPicker3?>? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // Uses Adapters.StringAdapter rather than Adapters.NullableStringAdapter, which appears to be the non-null reader, because
                // id is a required field.
                0 -> id = Adapters.StringAdapter.D(reader, customScalarAdapters)
                // contentTypeUid is read with the same reader as id, matching the null check that
                // follows the loop.
                1 -> contentTypeUid = Adapters.StringAdapter.D(reader, customScalarAdapters)
                2 -> title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                3 -> locale = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                4 -> url = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                5 -> pageTitle = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                6 -> childPLPsVisualChoice = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                // A null list or null entries pass through, so "categoryPicker": [null] gives a
                // one-element list holding null.
                7 -> categoryPicker = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CategoryAdapter4, false)))).D(reader, customScalarAdapters)
                else -> {
                    // Checks run in field order: a missing id is reported first, and a missing
                    // contentTypeUid is reported only when id is present. In either case N4_2.c
                    // receives the field name and NullPointerException follows, so no page is
                    // built.
                    if (id == null) {
                        N4_2.c(reader, "id")
                        throw NullPointerException()
                    }
                    if (contentTypeUid == null) {
                        N4_2.c(reader, "contentTypeUid")
                        throw NullPointerException()
                    }
                    return ProductListPage23(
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
            }
        }
    }

    override fun i(
        writer: JsonWriter,
        customScalarAdapters: j_2,
        value: Any,
    ) {
        value as ProductListPage23
        writer.name("id")
        Adapters.StringAdapter.i(writer, customScalarAdapters, value.id)
        writer.name("contentTypeUid")
        Adapters.StringAdapter.i(writer, customScalarAdapters, value.contentTypeUid)
        writer.name("title")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.title)
        writer.name("locale")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.locale)
        writer.name("url")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.url)
        writer.name("pageTitle")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.pageTitle)
        writer.name("childPLPsVisualChoice")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.childPLPsVisualChoice)
        writer.name("categoryPicker")
        // The cast restates the property's type for the list adapter; value.categoryPicker is
        // written through the same composed adapter that D uses to read it.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CategoryAdapter4, false)))).i(writer, customScalarAdapters, value.categoryPicker as List<app.content.CategoryPicker3?>?)
    }
}
