/*
 * Maps an edge object holding one optional node to a ContentEdge. ContentPageAdapter2 handles the
 * node in both directions.
 */
package app.graphql.adapter

import app.content.ContentEdge
import app.content.Node2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object NodeAdapter : a_2<Any> {
  val RESPONSE_NAMES: List<String> = listOf("node")

  override fun D(reader: JsonReader, customScalarAdapters: j_2): Any? {
    // The node stays null when the field is absent or null, and ContentEdge is still built.
    var node: Node2? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> node =
            Adapters.nullable(Adapters.obj(ContentPageAdapter2, false)).D(reader,
                customScalarAdapters) as Node2?
        else -> break@loop
      }
    }
    return ContentEdge(node)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: j_2, `value`: Any?
      ) {
    // The cast must succeed before the name is written, so a wrong type produces no partial
    // output.
    value as ContentEdge
        writer.name("node")
        Adapters.nullable(Adapters.obj(ContentPageAdapter2, false))
        .i(writer,
            customScalarAdapters, value.node)
  }
}
