/*
 * Converts a category listing between JSON and ProductList. fromJson reads keys in any order,
 * storing each in a local chosen by its index in RESPONSE_NAMES, and checks the required fields
 * only when it builds the result. toJson writes every field back in that same list order, nulls
 * included. Edges, page info and metadata are passed to NodeWrapperAdapter, PageInfoAdapter3 and
 * SearchResultsAdapter in both directions.
 */
package app.graphql.adapter

import app.content.ItemEdge as NodeWrapper
import app.content.PageInfo2
import app.content.ProductList
import app.content.SearchMetadata
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object CategoryConnectionAdapter : FieldResolver<ProductList> {
    /**
     * Position matters here: selectName returns an index into this list and each when branch is
     * keyed to it. Reordering or inserting a name therefore means renumbering the branches in
     * fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("categoryId", "storeId", "edges", "pageInfo", "metadata")

    override fun fromJson(reader: JsonReader, customScalarAdapters: ExecutionContext): ProductList {
        var categoryId: String? = null
        var storeId: String? = null
        var edges: List<NodeWrapper>? = null
        var pageInfo: PageInfo2? = null
        var metadata: SearchMetadata? = null
        while (true) {
            // A repeated key simply overwrites the earlier value. The else branch ends the loop
            // for any index other than 0 through 4.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> categoryId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> storeId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> edges = Adapters.list(Adapters.obj(NodeWrapperAdapter, false)).fromJson(reader, customScalarAdapters) as List<app.content.ItemEdge>?
                3 -> pageInfo = Adapters.obj(PageInfoAdapter3, false).fromJson(reader, customScalarAdapters) as PageInfo2?
                4 -> metadata = Adapters.obj(SearchResultsAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // storeId is the only field allowed to stay null. For each of the other four, a null
        // passes the reader and the field name to AppText.missingField instead.
        return ProductList(
            categoryId = categoryId ?: AppText.missingField(reader, "categoryId"),
            storeId = storeId,
            edges = (edges ?: AppText.missingField(reader, "edges")) as ArrayList<*>,
            pageInfo = pageInfo ?: AppText.missingField(reader, "pageInfo"),
            metadata = metadata ?: AppText.missingField(reader, "metadata")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: ProductList) {
        writer.name("categoryId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.categoryId)
        writer.name("storeId")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeId)
        writer.name("edges")
        Adapters.list(Adapters.obj(NodeWrapperAdapter, false)).toJson(writer, customScalarAdapters, value.edges)
        writer.name("pageInfo")
        Adapters.obj(PageInfoAdapter3, false).toJson(writer, customScalarAdapters, value.pageInfo)
        writer.name("metadata")
        Adapters.obj(SearchResultsAdapter, false).toJson(writer, customScalarAdapters, value.metadata)
    }
}
