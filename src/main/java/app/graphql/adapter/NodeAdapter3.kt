/*
 * Maps an edge object with one required node to ListEdge, with ProductAdapter12 reading and
 * writing the node itself. Unlike the optional wrappers, node is read without a nullable wrapper,
 * and its absence is reported through AppText.missingField.
 */
package app.graphql.adapter

import app.content.ListEdge
import app.content.Product2
import app.support.AppText
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

public object NodeAdapter3 : FieldResolver<ListEdge> {
    private val FIELD_NAMES: List<String> = ParsingUtils.wrapSingleton("node")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext):
        ListEdge {
          var _node: Product2? = null
          loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
              // No Adapters.nullable wraps the object adapter here, which matches node being the
              // required field that is checked below.
              0 -> _node = Adapters.obj(ProductAdapter12, false).resolveField(reader,
                  customScalarAdapters)
              else -> break@loop
            }
          }
          if (_node == null) {
            AppText.missingField(reader, "node")
          }
          return ListEdge(
            node = _node
          )
        }

    override fun emitResult(
        writer: JsonWriter, customScalarAdapters: ExecutionContext,
        `value`: ListEdge,
    ) {
        writer.name("node")
        Adapters.obj(ProductAdapter12, false).emitResult(writer, customScalarAdapters,
            value.node)
    }
}
