/*
 * Converts a ColorData6 to and from JSON with four optional string fields: contrast, palette,
 * extendedContrast and colorHexValue. D fills one local per matched key and builds the object when
 * selectName returns an index outside 0 to 3. i casts its Any argument and writes the four keys in
 * list order. A missing key simply stays null, so an object with none of these keys yields a
 * ColorData6 with all four fields null.
 */
package app.graphql.adapter

import app.content.ColorData6
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

internal object ColorAdapter : l6.a_2<Any> {
  /**
   * Positions in this list are the indices matched in D, so changing the order means changing the
   * when branches too.
   */
  val fieldNames: List<String> = listOf("contrast", "palette", "extendedContrast",
      "colorHexValue")

  override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): ColorData6
      {
    var contrast: String? = null
    var palette: String? = null
    var extendedContrast: String? = null
    var colorHexValue: String? = null

    // Example: {"palette":"dark","colorHexValue":"#fff"} gives index 1 and then 3, so contrast and
    // extendedContrast stay null.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> contrast = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        1 -> palette = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        2 -> extendedContrast = Adapters.NullableStringAdapter.D(reader,
            customScalarAdapters)
        3 -> colorHexValue = Adapters.NullableStringAdapter.D(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return ColorData6(
      contrast = contrast,
      palette = palette,
      extendedContrast = extendedContrast,
      colorHexValue = colorHexValue
    )
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: l6.j_2,
    `value`: Any,
  ) {
    // The cast throws ClassCastException if i receives anything but a ColorData6, and it
    // smart-casts value for the reads below.
    value as ColorData6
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
