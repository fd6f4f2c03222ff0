/*
 * Converts ProductFeatures3, which holds a size, a fragrance description and an autoRefresh flag,
 * to and from JSON, with every field optional.
 */
package app.graphql.adapter

import app.content.ProductFeatures3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

object FragranceSizeAdapter : l6.a_2<ProductFeatures3> {
  @JvmField
  val fieldNames: List<String> = listOf("size", "fragranceDescription", "autoRefresh")

  override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): ProductFeatures3 {
    var size: String? = null
    var fragranceDescription: String? = null
    var autoRefresh: Boolean? = null

    // Keys may arrive in any order. A missing key leaves null, a repeated key keeps its last
    // value, and any index outside 0 to 2 stops the loop.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> size = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        1 -> fragranceDescription = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        // autoRefresh stays Boolean?, so a missing flag is null rather than false.
        2 -> autoRefresh = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters)
        else -> break
      }
    }

    return app.content.ProductFeatures3(
      size = size,
      fragranceDescription = fragranceDescription,
      autoRefresh = autoRefresh
    )
  }

  /**
   * Each key name is written on every call, whatever its value.
   */
  override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: ProductFeatures3) {
    writer.name("size")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.size)
    writer.name("fragranceDescription")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.fragranceDescription)
    writer.name("autoRefresh")
    Adapters.NullableBooleanAdapter.i(writer, customScalarAdapters, value.autoRefresh)
  }
}
