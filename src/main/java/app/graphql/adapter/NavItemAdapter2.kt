/*
 * Maps NavigationItem1 between JSON and objects: a nullable label plus three nested objects. Each
 * nested object has its own adapter: CategoryPickerAdapter5, UrlAdapter7 or LinkWithPagesAdapter.
 * D dispatches on the index selectName gives for each key, and i writes the four names in
 * fieldNames order. The nested adapters decide the inner shape, so this object only routes each
 * key to one of them.
 */
package app.graphql.adapter

import app.content.CategoryPicker3Page
import app.content.Link32
import app.content.NavigationItem1
import app.content.ProductImageOverride2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

internal object NavItemAdapter2 : a_2<NavigationItem1> {
    /**
     * Indices 1 to 3 select nested objects. Keep this list and the when branches aligned, because
     * a swapped name would hand an object to the wrong adapter.
     */
    val fieldNames: List<String> = listOf(
        "navLabel",
        "productListPage",
        "productImageOverride",
        "link",
    )

    /**
     * Every field is optional; the three nested objects are wrapped in Adapters.nullable so each can read as
     * null.
     */
    override fun D(reader: JsonReader, customScalarAdapters: j_2): NavigationItem1 {
        var navLabel: String? = null
        var productListPage: CategoryPicker3Page? = null
        var productImageOverride: ProductImageOverride2? = null
        var link: Link32? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> navLabel = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                // Each nested object is read by its own adapter with the Adapters.obj flag false; the
                // writer uses the same adapter and flag for each field.
                1 -> productListPage = Adapters.nullable(Adapters.obj(CategoryPickerAdapter5, false)).D(reader, customScalarAdapters) as CategoryPicker3Page?
                2 -> productImageOverride = Adapters.nullable(Adapters.obj(UrlAdapter7, false)).D(reader, customScalarAdapters) as ProductImageOverride2?
                3 -> link = Adapters.nullable(Adapters.obj(LinkWithPagesAdapter, false)).D(reader, customScalarAdapters) as Link32?
                else -> break
            }
        }

        // Any nested object that was absent or null is passed as null; unlike the list fields in
        // FacetsAndSortAdapter, no field here is required.
        return NavigationItem1(
            navLabel = navLabel,
            productListPage = productListPage,
            productImageOverride = productImageOverride,
            link = link,
        )
    }

    /**
     * Every name is written before its value, so a null field still appears under its key. The
     * nullable wrappers match the ones used in D.
     */
    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: NavigationItem1) {
        writer.name("navLabel")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.navLabel)
        writer.name("productListPage")
        Adapters.nullable(Adapters.obj(CategoryPickerAdapter5, false)).i(writer, customScalarAdapters, value.productListPage)
        writer.name("productImageOverride")
        Adapters.nullable(Adapters.obj(UrlAdapter7, false)).i(writer, customScalarAdapters, value.productImageOverride)
        writer.name("link")
        Adapters.nullable(Adapters.obj(LinkWithPagesAdapter, false)).i(writer, customScalarAdapters, value.link)
    }
}
