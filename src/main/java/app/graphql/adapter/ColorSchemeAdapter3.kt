/*
 * Converts a JSON object with four optional string keys into ColorDetails, and writes one back
 * with the same keys. Reading loops over selectName until it finds no further known name, so keys
 * may arrive in any order and absent ones stay null.
 */
package app.graphql.adapter

import app.content.ColorDetails
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object ColorSchemeAdapter3: a_2<ColorDetails> {
  /**
   * Each name's position is the index selectName returns, so the branches in D must follow this
   * order.
   */
  val RESPONSE_NAMES = listOf<String>(
    "contrast",
    "palette",
    "extendedContrast",
    "colorHexValue"
  )

  override fun D(reader: JsonReader, customScalarAdapters: j_2): ColorDetails {
    var contrast_: String? = null
    var palette_: String? = null
    var extendedContrast_: String? = null
    var colorHexValue_: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> contrast_ = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        1 -> palette_ = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        2 -> extendedContrast_ = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        3 -> colorHexValue_ = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        else -> break
      }
    }
    // An empty object gives a ColorDetails whose four values are all null.
    return ColorDetails(contrast_, palette_, extendedContrast_, colorHexValue_)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: j_2,
      value: ColorDetails) {
    // Every key is named even when its value is null, in the same order as RESPONSE_NAMES.
    writer.name("contrast")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.contrast)
    writer.name("palette")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.palette)
    writer.name("extendedContrast")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.extendedContrast)
    writer.name("colorHexValue")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.colorHexValue)
  }
}
