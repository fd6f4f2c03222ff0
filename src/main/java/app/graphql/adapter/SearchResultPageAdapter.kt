/*
 * Converts between a JSON object and a SearchPage holding result edges, page info and facet
 * metadata. All three keys are required on read. Each is handed to its own nested adapter:
 * NodeQueryAdapter for every edge, then PageInfoAdapter and FacetsAndSortAdapter. emitResult
 * writes the three keys in FIELD_NAMES order.
 */
package app.graphql.adapter

import app.content.FacetsAndSort
import app.content.SearchResultEdge as NodeQuery2
import app.content.PageInfo3
import app.content.SearchPage
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.support.AppText
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object SearchResultPageAdapter : FieldResolver<Any> {

    /** Field names; the index of a name selects its branch in [resolveField]. */
    val FIELD_NAMES = listOf("edges", "pageInfo", "metadata");


    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): SearchPage {

        var edges: ArrayList<NodeQuery2>? = null
        var pageInfo: PageInfo3? = null
        var metadata: FacetsAndSort? = null

        while (true) {

            when (reader.selectName(SearchResultPageAdapter.FIELD_NAMES)) {

                // Unlike the other adapters here, these calls use no nullable wrapper, so the list
                // and each edge are read as non-null values.
                0 -> edges = Adapters.list(Adapters.obj(NodeQueryAdapter, false)).resolveField(reader, customScalarAdapters) as ArrayList<app.content.SearchResultEdge>?
                1 -> pageInfo = Adapters.obj(PageInfoAdapter, false).resolveField(reader, customScalarAdapters) as PageInfo3?
                2 -> metadata = Adapters.obj(FacetsAndSortAdapter, false).resolveField(reader, customScalarAdapters)
                else -> break

            }
        }

        // Validate that required values are non-null.
        if (edges == null) return AppText.missingField(reader, "edges")
        // The checks run in FIELD_NAMES order and the first missing key ends the method. With
        // edges present and both others absent, the pageInfo check is the one that ends it.
        if (pageInfo == null) return AppText.missingField(reader, "pageInfo")
        if (metadata == null) return AppText.missingField(reader, "metadata")

        // By this point all three locals are smart-cast to non-null types.
        return SearchPage(edges, pageInfo, metadata)

    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {

        value as SearchPage

        writer.name("edges");
        Adapters.list(Adapters.obj(NodeQueryAdapter, false)).emitResult(writer, customScalarAdapters, value.edges);

        writer.name("pageInfo");
        Adapters.obj(PageInfoAdapter, false).emitResult(writer, customScalarAdapters, value.pageInfo);

        writer.name("metadata");
        Adapters.obj(FacetsAndSortAdapter, false).emitResult(writer, customScalarAdapters, value.metadata);

    }

}
