/*
 * Converts ProductImageNavOverride3 to and from a JSON object holding one optional url string,
 * using the same read loop and name-then-value writing as the other adapters.
 */
package app.graphql.adapter

import app.content.ProductImageNavOverride3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object UrlAdapter6 : a_2<ProductImageNavOverride3> {

  val RESPONSE_NAMES = listOf("url")

  override fun D(reader: JsonReader, customScalarAdapters: j_2): ProductImageNavOverride3 {
    var url: String? = null
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // A repeated url name overwrites the earlier value, and an absent one leaves url null.
        0 -> url = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProductImageNavOverride3(url)
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: j_2,
    value: ProductImageNavOverride3,
  ) {
    writer.name("url")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.url)
  }
}
