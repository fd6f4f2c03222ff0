/*
 * Maps an object with one optional edges list to and from VisualNavCarousel, reading and writing
 * each entry with NodeAdapter. RESPONSE_NAMES holds a single name, so selectName can only match
 * index 0. That is why a while condition does the job of the when used in the multi-field
 * adapters.
 */
package app.graphql.adapter

import app.content.Node
import app.content.VisualNavCarousel
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import graphql.core.list
import graphql.core.nullable
import graphql.core.obj

object EdgesAdapter : FieldResolver<Any> {

    val RESPONSE_NAMES = listOf("edges")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var edges: List<Node?>? = null

        while (reader.selectName(RESPONSE_NAMES) == 0) {
            edges  = nullable(list(adapter = nullable(obj(adapter = NodeAdapter)))).resolveField(reader, customScalarAdapters) as List<Node?>?
        }
        // A missing edges field gives VisualNavCarousel(null). A repeated one keeps the last list
        // read.
        return VisualNavCarousel(edges)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        val visualNavCarousel = value as VisualNavCarousel
        writer.name("edges")
        nullable(list(adapter = nullable(obj(adapter = NodeAdapter)))).emitResult(writer, customScalarAdapters, visualNavCarousel.edges)
    }
}
