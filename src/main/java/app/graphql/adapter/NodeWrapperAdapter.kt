package app.graphql.adapter

import Jf.N4_2
import app.content.ItemEdge
import app.content.ProductNode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

/** Deserializes [ItemEdge] from JSON. */
object NodeWrapperAdapter : a_2<Any> {
  /**
   * "node" is written with a non-nullable adapter, with no Adapters.nullable wrapper, so a value is always
   * expected.
   */
  override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any) {
    value as ItemEdge
    writer.name("node")
      Adapters.obj(ProductAdapter8, false)
          .i(writer, customScalarAdapters, value.node)
  }

  /**
   * A JSON null under "node" is not accepted here. The adapter is non-nullable, and its result is
   * cast to ProductNode.
   */
  override fun D(reader: JsonReader, customScalarAdapters: j_2): Any? {
    var node: ProductNode? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> node = Adapters.obj(ProductAdapter8, false)
          .D(reader, customScalarAdapters) as ProductNode
    else -> break
      }
    }
    // A missing "node" key is reported through N4_2.c.
    return ItemEdge(
      node = node ?: N4_2.c(reader, "node")
    )
  }

  val RESPONSE_NAMES = listOf("node")
}
