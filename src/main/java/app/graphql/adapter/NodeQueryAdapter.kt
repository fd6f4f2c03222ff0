/*
 * Reads and writes a SearchResultEdge whose single required field, node, is a nested object
 * handled by ProductItemAdapter.
 */
package app.graphql.adapter

import app.content.ProductNode2
import app.content.SearchResultEdge
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.missingField
import com.apollographql.apollo3.api.obj

internal object NodeQueryAdapter : Adapter<SearchResultEdge> {
  private val fieldNames = listOf("node")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): SearchResultEdge {
    var node: ProductNode2? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        // obj() wraps ProductItemAdapter so that the nested node object is opened and closed
        // around its fields; the result is cast to ProductNode2? to fit the local.
        0 -> node = ProductItemAdapter.obj().fromJson(reader, customScalarAdapters) as ProductNode2?
        else -> break
      }
    }
    // An edge without a node key reaches missingField.
    if (node === null) {
      missingField(reader, "node")
    }
    return SearchResultEdge(
      node =
      node
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchResultEdge,
  ) {
    writer.name("node")
    ProductItemAdapter.obj().toJson(writer, customScalarAdapters, value.node)
  }
}
