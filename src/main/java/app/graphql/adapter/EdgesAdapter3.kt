/*
 * Reads and writes an Edges wrapper whose single edges key holds a list of node objects, each
 * converted by NodeAdapter3. Unlike the optional keys in the neighbouring adapters, edges is
 * required: the list adapter is not wrapped in nullable, and an absent key is sent to
 * missingField.
 */
package app.graphql.adapter

import app.content.Edges
import app.content.ListEdge
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

internal object EdgesAdapter3 : FieldResolver<Any?> {
    val fieldNames = listOf("edges")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var edges: List<ListEdge>? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // An empty JSON array gives an empty list, which passes the required check; only
                // an absent key reaches missingField below.
                0 -> edges = Adapters.list(Adapters.obj(NodeAdapter3, false)).resolveField(reader, customScalarAdapters)
                else -> break
            }
        }

        return Edges(
                edges = edges ?: missingField(reader, "edges")
        )
    }

    /**
     * The whole list is written through the same list-of-objects adapter, so each element is
     * emitted by NodeAdapter3 in list order.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any?) {
        value as Edges

        writer.name("edges")
        Adapters.list(Adapters.obj(NodeAdapter3, false)).emitResult(writer, customScalarAdapters, value.edges)
    }
}
