/*
 * Converts ProductListPage4 between JSON and the object for the a_2 interface. D reads nine fields
 * in any order into locals and requires id and contentTypeUid once the loop ends. Category-picker
 * entries go to NamedPageAdapter and the image override to ImageAssetAdapter3. i writes all nine
 * names back in RESPONSE_NAMES order using the same adapter chains.
 */
package app.graphql.adapter

import Jf.N4_2
import app.content.CategoryPicker3
import app.content.ProductImageNavOverride2
import app.content.ProductListPage4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object ProductListPageAdapter : a_2<Any> {
    /**
     * Positions 0 to 8 match the when branches in D; for example "categoryPicker" is 7. Adding a
     * name anywhere but the end shifts every later branch.
     */
    val RESPONSE_NAMES = listOf("id", "contentTypeUid", "title", "locale", "url", "pageTitle", "childPLPsVisualChoice", "categoryPicker", "productImageNavOverride")

    override fun D(reader: JsonReader, customScalarAdapters: j_2): ProductListPage4 {
        var id: String? = null
        var contentTypeUid: String? = null
        var title: String? = null
        var locale: String? = null
        var url: String? = null
        var pageTitle: String? = null
        var childPLPsVisualChoice: String? = null
        // The outer nullable wrapper lets the whole list be absent or null. The inner one lets
        // single entries be null.
        var categoryPicker: List<CategoryPicker3?>? = null
        var productImageNavOverride: ProductImageNavOverride2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Cast to a non-null String, like contentTypeUid below. When the name is absent
                // the variable stays null, and the check after the loop handles it.
                0 -> id = Adapters.StringAdapter.D(reader, customScalarAdapters) as String
                1 -> contentTypeUid = Adapters.StringAdapter.D(reader, customScalarAdapters) as String
                2 -> title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                3 -> locale = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                4 -> url = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                5 -> pageTitle = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                6 -> childPLPsVisualChoice = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                7 -> categoryPicker = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(NamedPageAdapter, false)))).D(reader, customScalarAdapters) as List<CategoryPicker3?>?
                8 -> productImageNavOverride = Adapters.nullable(Adapters.obj(ImageAssetAdapter3, false)).D(reader, customScalarAdapters) as ProductImageNavOverride2?
                else -> break
            }
        }
        // A missing id or contentTypeUid leads to N4_2.c being called with the reader and the
        // field name, then a NullPointerException. The other seven fields may be null.
        if (id == null) {
            N4_2.c(reader, "id")
            throw NullPointerException()
        }
        if (contentTypeUid == null) {
            N4_2.c(reader, "contentTypeUid")
            throw NullPointerException()
        }

        // categoryPicker is read as List<CategoryPicker3?>?, but the constructor receives it cast
        // to List<ProductListPage7?>?. Generic element types are erased, so this cast checks only
        // that the value is a List or null, not its entries.
        return ProductListPage4(
            id = id,
            contentTypeUid = contentTypeUid,
            title = title,
            locale = locale,
            url = url,
            pageTitle = pageTitle,
            childPLPsVisualChoice = childPLPsVisualChoice,
            categoryPicker = categoryPicker as List<app.content.ProductListPage7?>?,
            productImageNavOverride = productImageNavOverride,
        )
    }

    /**
     * The cast throws ClassCastException for other types. The same NamedPageAdapter and
     * ImageAssetAdapter3 chains as in D are used, so the written names and nesting match what D
     * accepts.
     */
    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any) {
        value as ProductListPage4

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
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(NamedPageAdapter, false)))).i(writer, customScalarAdapters, value.categoryPicker)

        writer.name("productImageNavOverride")
        Adapters.nullable(Adapters.obj(ImageAssetAdapter3, false)).i(writer, customScalarAdapters, value.productImageNavOverride)
    }
}
