/*
 * Decodes a product detail entry whose shape depends on __typename. After reading the typename, it
 * checks the condition built for ProductDetailPage; on a match, it hands the rewound reader to
 * EntryAdapter to fill onProductDetailPage. toJson writes __typename, then EntryAdapter.writeTo
 * appends the fragment's fields.
 */
package app.graphql.adapter

import Ld.evaluate
import com.apollographql.apollo3.api.possibleTypes
import app.content.OnProductDetailPage
import app.content.ProductDetailPageEntry
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapter
import graphql.core.CustomScalarAdapters
import graphql.core.StringAdapter

object ProductDetailAdapter : Adapter<ProductDetailPageEntry> {
  val responseNames = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailPageEntry {
    var typename: String? = null
    var onProductDetailPage: OnProductDetailPage? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without __typename no fragment decision can be made, so decoding fails with
    // IllegalStateException.
    if (typename == null) throw IllegalStateException("__typename was not found")

    val condition0 = possibleTypes(
      "ProductDetailPage"
    )
    if (condition0.evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers)) {
      // Rewinding returns the reader to the object's start, because the typename loop has already
      // advanced it.
      reader.rewind()
      onProductDetailPage = EntryAdapter.readFrom(reader, customScalarAdapters)
    }

    // When the condition does not match, onProductDetailPage stays null and the entry keeps only
    // its typename.
    return ProductDetailPageEntry(
      __typename = typename,
      onProductDetailPage = onProductDetailPage
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductDetailPageEntry) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onProductDetailPage?.let { EntryAdapter.writeTo(writer, customScalarAdapters, it) }
  }
}
