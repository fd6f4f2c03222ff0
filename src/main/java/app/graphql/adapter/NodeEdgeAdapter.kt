/*
 * Reads and writes an edge wrapper holding one required node, which ProductAdapter9 reads and
 * writes. resolveField reads node while selectName returns 0, reports a missing node through
 * AppText.missingField, and builds Edge.
 */
package app.graphql.adapter

import app.content.Edge
import app.content.Node
import app.support.AppText
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object NodeEdgeAdapter : FieldResolver<Edge> {
  val RESPONSE_NAMES = ParsingUtils.wrapSingleton("node")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Edge {
    var node: Node? = null
    while (
      reader.selectName(RESPONSE_NAMES) == 0) {
      // There is no nullable wrapper here, unlike most nested objects in these adapters; the
      // result is cast to Node? so it fits the local variable.
      node =
        Adapters.obj(
            ProductAdapter9,
            false,
          )
          .resolveField(
            reader,
            customScalarAdapters,
          ) as Node?
    }

    // If missingField returns instead of throwing, the !! below throws for the null node.
    if (node == null) {
      AppText.missingField(reader, "node")
    }
    return Edge(
      node = node!!
    )
  }

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    value: Edge,
  ) {
    writer.name("node")
    Adapters.obj(
        ProductAdapter9,
        false,
      )
      .emitResult(
        writer,
        customScalarAdapters,
        value.node,
      )
  }
}
