/*
 * Maps a recommendation entry (a token, an image URL and an optional nested product) to Item and
 * back; all three fields are optional.
 */
package app.graphql.adapter

import app.content.Item
import app.content.ProductDetail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object RecommendationAdapter2: a_2<Item> {
  val RESPONSE_NAMES = listOf<String>(
    "recToken",
    "imageUrl",
    "product"
  )

  override fun D(reader: JsonReader, customScalarAdapters: j_2): Item {
    var recToken_: String? = null
    var imageUrl_: String? = null
    var product_: ProductDetail? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> recToken_ = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        1 -> imageUrl_ = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        // The product object is delegated to ProductAdapter2, and a null or absent product leaves
        // product_ null instead of failing the read.
        2 -> product_ = Adapters.nullable(Adapters.obj(ProductAdapter2, false)).D(reader, customScalarAdapters)
        else -> break
      }
    }
    return Item(recToken_, imageUrl_, product_)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Item) {
    // Keys are written in the same order as RESPONSE_NAMES, with the product again going through
    // ProductAdapter2.
    writer.name("recToken")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.recToken)
    writer.name("imageUrl")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.imageUrl)
    writer.name("product")
    Adapters.nullable(Adapters.obj(ProductAdapter2, false)).i(writer, customScalarAdapters, value.product)
  }
}
