/*
 * Wraps a single node object in Edge2. resolveField reads the node key through SettingAdapter into
 * a Node3, and emitResult writes it back through the same adapter chain.
 */
package app.graphql.adapter

import app.content.Edge2
import app.content.Node3
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object EdgeAdapter : FieldResolver<Any> {
    val RESPONSE_KEYS = ParsingUtils.wrapSingleton("node")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var node: Node3? = null
        while (true) {
            // Only index 0, the node key, has a branch. If node is absent, Edge2 holds null.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> node = Adapters.nullable(Adapters.obj(SettingAdapter, false)).resolveField(reader, customScalarAdapters) as Node3?
                else -> break
            }
        }
        return Edge2(node)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        value as Edge2

        // The null case is left to the nullable wrapper rather than checked here, so the node key
        // is written either way.
        writer.name("node")
        Adapters.nullable(Adapters.obj(SettingAdapter, false)).emitResult(writer, customScalarAdapters, value.node)
    }
}
