/*
 * Converts ProductResultSuggestion2 to and from a JSON object with id, name, images and
 * productType. The required fields id and images are checked after the read loop, and the nested
 * image object goes to ImageAdapter4 in both directions. i writes the four names in RESPONSE_NAMES
 * order.
 */
package app.graphql.adapter

import Jf.N4_2
import app.content.Images7
import app.content.ProductResultSuggestion2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object ProductAdapter4 : a_2<ProductResultSuggestion2> {

  /**
   * Index 2 is images, the only nested object, and the branches in D depend on these positions.
   */
  val RESPONSE_NAMES = listOf("id", "name", "images", "productType")

  override fun D(reader: JsonReader, customScalarAdapters: j_2): ProductResultSuggestion2 {
    var id: String? = null
    var name: String? = null
    var images: Images7? = null
    var productType: String? = null
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.D(reader, customScalarAdapters)
        1 -> name = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        // images is not wrapped in Adapters.nullable, unlike the nested objects in the other adapters, so it
        // is read as non-null.
        2 -> images = Adapters.obj(ImageAdapter4, false).D(reader, customScalarAdapters)
        3 -> productType = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        else -> break
    }
    }
    // When absent, id and images each fall back to N4_2.c with their own name; name and
    // productType go in as read, possibly null.
    return ProductResultSuggestion2(id ?: N4_2.c(reader, "id"), name, images ?: N4_2.c(reader, "images"), productType)
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: j_2,
    value: ProductResultSuggestion2,
  ) {
    writer.name("id")
    Adapters.StringAdapter.i(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.name)
    writer.name("images")
    Adapters.obj(ImageAdapter4, false).i(writer, customScalarAdapters, value.images)
    writer.name("productType")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.productType)
  }
}
