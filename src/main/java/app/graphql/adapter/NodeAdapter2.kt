/*
 * Reads and writes a PlpEdge whose only field, node, is an object handled by IdOnlyAdapter4 and
 * checked for presence when read.
 */
package app.graphql.adapter

import app.content.IdNode
import app.content.PlpEdge
import app.support.AppText
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object NodeAdapter2 : FieldResolver<Any?> {
  val fieldNames = ParsingUtils.wrapSingleton("node")

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    value: Any?
  ) {
    val edge = value as PlpEdge
    writer.name("node")
    // node is not wrapped in Adapters.nullable here, matching the required node in resolveField.
    Adapters.obj(IdOnlyAdapter4, false).emitResult(writer, customScalarAdapters, edge.node)
  }

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): PlpEdge {
    var node: IdNode? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> node = Adapters.obj(IdOnlyAdapter4, false)
            .resolveField(reader, customScalarAdapters) as IdNode?
        else -> {
          // When no node was read, AppText.missingField supplies the value, given the reader and
          // the name "node".
          return PlpEdge(
            node = node ?: AppText.missingField(reader, "node")
          )
        }
      }
    }
  }
}
