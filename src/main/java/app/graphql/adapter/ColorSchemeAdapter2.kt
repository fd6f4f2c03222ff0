/*
 * Reads and writes a ColorData5 as a JSON object with three optional text entries: contrast,
 * palette and extendedContrast. D keeps the value for each matched name, and a name that never
 * appears leaves its constructor argument null. i writes all three names every time, in list
 * order.
 */
package app.graphql.adapter

import app.content.ColorData5
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object ColorSchemeAdapter2 : a_2<ColorData5> {

  val RESPONSE_NAMES = listOf("contrast", "palette", "extendedContrast")

  override fun D(reader: JsonReader, customScalarAdapters: j_2): ColorData5 {
    var contrast: String? = null
    var palette: String? = null
    var extendedContrast: String? = null
    while (true) {
      // Branch numbers follow the positions in RESPONSE_NAMES; if a name appears twice, the later
      // value overwrites the earlier one.
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> contrast = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        1 -> palette = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        2 -> extendedContrast = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        else -> break
      }
    }
    return ColorData5(contrast, palette, extendedContrast)
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: j_2,
    value: ColorData5,
  ) {
    writer.name("contrast")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.contrast)
    writer.name("palette")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.palette)
    writer.name("extendedContrast")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.extendedContrast)
  }
}
