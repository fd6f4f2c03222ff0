/*
 * Maps a paged result object with edges, pageInfo and metadata to Connection2 and back.
 * resolveField hands each field to a nested adapter: NodeEdgeAdapter for each list element,
 * PageInfoAdapter4 and SearchOptionsAdapter. It then checks that all three fields were set before
 * building the result. emitResult writes the three fields through the same nested adapters, in
 * FIELD_NAMES order.
 */
package app.graphql.adapter

import app.content.Connection2
import app.content.Metadata
import app.content.PageInfo
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ConnectionAdapter : FieldResolver<Any?> {
    val FIELD_NAMES = listOf("edges", "pageInfo", "metadata")
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var edges: ArrayList<Any?>? = null
        var pageInfo: PageInfo? = null
        var metadata: Metadata? = null
        while (true)
            when (reader.selectName(FIELD_NAMES)) {
                // The decoded list is cast to match the ArrayList type of the local edges
                // variable. Elements are decoded one by one through NodeEdgeAdapter.
                0 -> edges = graphql.core.Adapters.list(graphql.core.Adapters.obj(NodeEdgeAdapter, false)).decode(reader, customScalarAdapters) as ArrayList<Any?>?
                1 -> pageInfo = graphql.core.Adapters.obj(PageInfoAdapter4, false).decode(reader, customScalarAdapters)
                2 -> metadata = graphql.core.Adapters.obj(SearchOptionsAdapter, false).decode(reader, customScalarAdapters)
                else ->
                    break
            }
        // Each field still null after the loop, such as edges when the input holds only pageInfo
        // and metadata, is passed by name to AppText.missingField. The checks run in edges,
        // pageInfo, metadata order.
        if(edges==null)AppText.missingField(reader, "edges")
        if(pageInfo==null)AppText.missingField(reader,"pageInfo")
        if(metadata==null)AppText.missingField(reader, "metadata")
        return Connection2(edges,pageInfo,metadata)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any?) = with(value as Connection2) {
        writer.name("edges")
        // edges is cast to List<app.content.Edge> for the list adapter. The element type in that
        // cast is not checked at runtime.
        graphql.core.Adapters.list(graphql.core.Adapters.obj(NodeEdgeAdapter, false)).emitResult(writer, customScalarAdapters, edges as List<app.content.Edge>)
        writer.name("pageInfo")
        graphql.core.Adapters.obj(PageInfoAdapter4, false).write(writer, customScalarAdapters, pageInfo)
        writer.name("metadata")
        graphql.core.Adapters.obj(SearchOptionsAdapter, false).write(writer, customScalarAdapters, metadata)

    }
}
