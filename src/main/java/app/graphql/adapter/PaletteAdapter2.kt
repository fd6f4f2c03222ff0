/*
 * Converts a color data object of four strings (contrast, palette, extendedContrast and
 * colorHexValue) to and from ColorData3. D reads each matched name with NullableStringAdapter into
 * a local and builds the result once no listed name is matched. i writes the four names back in
 * the same order.
 */
package app.graphql.adapter

import app.content.ColorData3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

object PaletteAdapter2 : l6.a_2<Any> {
  /**
   * Each position is the index D switches on; for example "colorHexValue" is at 3. All four fields
   * use the same string adapter, so swapping two names here would swap their values with no error.
   */
  @JvmField
  val FIELD_NAMES = listOf("contrast", "palette", "extendedContrast", "colorHexValue")

  override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): ColorData3 {
    var contrast: String? = null
    var palette: String? = null
    var extendedContrast: String? = null
    var colorHexValue: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> contrast = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        1 -> palette = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        2 -> extendedContrast = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        3 -> colorHexValue = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        else -> {
          return ColorData3(
              contrast = contrast,
              palette = palette,
              extendedContrast = extendedContrast,
              colorHexValue = colorHexValue,
          )
        }
      }
    }
  }

  override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: Any) {
    // value arrives typed as Any, so an argument that is not a ColorData3 throws
    // ClassCastException here, before anything is written.
    val v = value as ColorData3
    writer.name("contrast")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, v.contrast)
    writer.name("palette")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, v.palette)
    writer.name("extendedContrast")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, v.extendedContrast)
    writer.name("colorHexValue")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, v.colorHexValue)
  }
}
