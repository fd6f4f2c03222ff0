/*
 * Reads and writes an AppKeyValueList whose single key, "edges", holds a list of possibly null
 * edge objects handled by EdgeAdapter. The list is required when reading, and writing emits just
 * that key.
 */
package app.graphql.adapter


import app.content.Edge2 as Edge
import app.content.AppKeyValueList
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object EdgesResponseAdapter : FieldResolver<AppKeyValueList> {
    val RESPONSE_NAMES = app.support.ParsingUtils.wrapSingleton("edges")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): AppKeyValueList {
        var edges: List<Edge?>? = null
        // RESPONSE_NAMES comes from wrapSingleton("edges") and only branch 0 stores a value; any
        // other result ends the loop.
        reader@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> edges = Adapters.list(Adapters.nullable(Adapters.obj(EdgeAdapter))).resolveField(reader, customScalarAdapters) as List<app.content.Edge2?>?
                else -> break@reader
            }
        }
        // An absent "edges" key leaves the local null and reaches missingField. If that returns,
        // the cast below fails on null.
        if (edges == null) {
            missingField(reader, "edges")
        }
        return AppKeyValueList(
            edges = edges as List<Edge?>
        )
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: AppKeyValueList) {
        writer.name("edges")
        Adapters.list(Adapters.nullable(Adapters.obj(EdgeAdapter))).emitResult(writer, customScalarAdapters, value.edges)
    }
}
