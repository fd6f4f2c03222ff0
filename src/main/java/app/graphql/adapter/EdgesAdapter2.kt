/*
 * Maps an object holding one required edges list to ProductVariants. Each list element is read and
 * written through NodeAdapter2 wrapped in obj.
 */
package app.graphql.adapter

import app.content.PlpEdge as Node13
import app.content.ProductVariants
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object EdgesAdapter2 : FieldResolver<Any> {
  private val FIELD_NAMES: List<String> = listOf("edges")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): ProductVariants {

    // Node13 is the import alias of PlpEdge, so the cast after reading names the same element type
    // that this variable is declared with.
    var edges0: List<Node13>? = null
    do {
      when (reader.selectName(FIELD_NAMES)) {
        // A null list or null element is not accepted by this chain, because neither List nor
        // obj is wrapped in nullable.
        0 -> edges0 = Adapters.list(Adapters.obj(NodeAdapter2, false)).resolveField(reader, customScalarAdapters) as List<app.content.PlpEdge>?
        else -> break
      }
    } while (true)
    // If edges never appeared, the value comes from AppText.missingField with the reader and the
    // name "edges".
    return ProductVariants(
        edges = edges0 ?: AppText.missingField(reader, "edges")
    )
  }

  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
    value as ProductVariants
    writer.name("edges")
    Adapters.list(Adapters.obj(NodeAdapter2, false)).emitResult(writer, customScalarAdapters, value.edges)

  }
}
