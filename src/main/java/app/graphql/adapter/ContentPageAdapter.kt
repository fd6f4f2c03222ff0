/*
 * Maps a product list page between JSON and OnProductListPage. readPage gathers ten fields of an
 * already opened JSON object into locals and requires id and contentTypeUid. writePage writes the
 * fields back under the same names in the same order. Child pages, the image navigation override,
 * header cards and grid cards go through PageTypeAdapter, ProductImageNavOverrideAdapter,
 * AssetCardAdapter and GridPageCardAdapter; the first two are local aliases for PageAdapter4 and
 * UrlAdapter6. Reading and writing must build each nested adapter the same way, including the true
 * flag passed only for header cards.
 */
package app.graphql.adapter

import app.content.AssetCard
import app.content.GridPageCard
import app.content.OnProductListPage
import app.content.ChildPlp as PageType
import app.graphql.adapter.PageAdapter4 as PageTypeAdapter
import app.graphql.adapter.UrlAdapter6 as ProductImageNavOverrideAdapter
import app.content.ProductImageNavOverride3
import app.support.AppText
import graphql.core.Adapters
import graphql.core.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ContentPageAdapter {
    /**
     * Branch numbers in readPage are positions in this list, so the two must be kept in step.
     */
    private val FIELD_NAMES: List<String> =
        listOf("id", "contentTypeUid", "url", "pageTitle", "childPLPsVisualChoice", "toggleFilterBar",
            "productImageNavOverride", "childPLPs", "header", "gridPageCards")

    /**
     * Each known name fills one local. A result from selectName that matches no branch ends the
     * loop, and a repeated name keeps its last value.
     */
    fun readPage(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnProductListPage {
        var id: String? = null
        var contentTypeUid: String? = null
        var url: String? = null
        var pageTitle: String? = null
        var childPLPsVisualChoice: String? = null
        var toggleFilterBar: Boolean? = null
        var productImageNavOverride: ProductImageNavOverride3? = null
        var childPLPs: List<PageType?>? = null
        var header: List<AssetCard?>? = null
        var gridPageCards: List<GridPageCard?>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> contentTypeUid = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> url = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> pageTitle = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> childPLPsVisualChoice = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // toggleFilterBar is a nullable Boolean, so an absent field and a JSON null both
                // leave it null rather than false.
                5 -> toggleFilterBar = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> productImageNavOverride = Adapters.nullable(Adapters.obj(ProductImageNavOverrideAdapter, false)).fromJson(reader, customScalarAdapters)
                // childPLPs, header and gridPageCards are all nullable lists of nullable entries:
                // the list itself may be null, and null entries are kept in place.
                7 -> childPLPs = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PageTypeAdapter, false)))).fromJson(reader, customScalarAdapters) as List<PageType?>?
                8 -> header = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(AssetCardAdapter, true)))).fromJson(reader, customScalarAdapters)
                9 -> gridPageCards = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(GridPageCardAdapter, false)))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For {"id":"p1","contentTypeUid":"plp","toggleFilterBar":true} the page gets id "p1",
        // contentTypeUid "plp", toggleFilterBar true, and null for the other seven properties. If
        // contentTypeUid is dropped, checkNotNull throws IllegalStateException with the
        // missing-field message.
        return OnProductListPage(checkNotNull(id) { AppText.missingField(reader, "id") },
            checkNotNull(contentTypeUid) { AppText.missingField(reader, "contentTypeUid") }, url, pageTitle,
            childPLPsVisualChoice, toggleFilterBar, productImageNavOverride, childPLPs, header, gridPageCards)
    }

    /**
     * All ten names are written on each call in FIELD_NAMES order, and null values are handed to
     * the nullable adapters.
     */
    fun writePage(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnProductListPage) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("contentTypeUid")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.contentTypeUid)
        writer.name("url")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("pageTitle")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageTitle)
        writer.name("childPLPsVisualChoice")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.childPLPsVisualChoice)
        writer.name("toggleFilterBar")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.toggleFilterBar)
        writer.name("productImageNavOverride")
        Adapters.nullable(Adapters.obj(ProductImageNavOverrideAdapter, false)).toJson(writer, customScalarAdapters, value.productImageNavOverride)
        writer.name("childPLPs")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PageTypeAdapter, false)))).toJson(writer, customScalarAdapters, value.childPLPs)
        writer.name("header")
        // header uses AssetCardAdapter with true as the second argument, the same as in readPage;
        // changing only one side makes reading and writing build different adapters.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(AssetCardAdapter, true)))).toJson(writer, customScalarAdapters, value.header as List<AssetCard?>?)
        writer.name("gridPageCards")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(GridPageCardAdapter, false)))).toJson(writer, customScalarAdapters, value.gridPageCards as List<GridPageCard?>?)
    }
}
