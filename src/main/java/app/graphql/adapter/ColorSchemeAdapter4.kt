/*
 * Reads and writes the four colour fields of ColorData8 as nullable strings. None of them is
 * required, so an empty JSON object decodes to a ColorData8 whose fields are all null.
 */
package app.graphql.adapter

import app.content.ColorData8
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters.NullableStringAdapter
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ColorSchemeAdapter4 : FieldResolver<ColorData8> {
  /**
   * Each name's position is the index its branch in resolveField matches; for example, "palette"
   * is 1.
   */
  val RESPONSE_NAMES =
      listOf("contrast", "palette", "extendedContrast", "colorHexValue")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): ColorData8 {
    var contrast: String? = null
    var palette: String? = null
    var extendedContrast: String? = null
    var colorHexValue: String? = null
    // The reader must already be inside the object, and the loop stops as soon as selectName
    // returns no index in 0..3.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> contrast = NullableStringAdapter.decode(reader, customScalarAdapters)
        1 -> palette = NullableStringAdapter.decode(reader, customScalarAdapters)
        2 -> extendedContrast = NullableStringAdapter.decode(reader, customScalarAdapters)
        3 -> colorHexValue = NullableStringAdapter.decode(reader, customScalarAdapters)
        else -> break
      }
    }
    return ColorData8(
      contrast =  contrast,
      palette =  palette,
      extendedContrast =  extendedContrast,
      colorHexValue =  colorHexValue
    )
  }

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    `value`: ColorData8,
  ) {
    // All four keys are always written in list order, and null values are handed to
    // NullableStringAdapter like any other.
    writer.name("contrast")
    NullableStringAdapter.encode(writer, customScalarAdapters, value.contrast)

    writer.name("palette")
    NullableStringAdapter.encode(writer, customScalarAdapters, value.palette)

    writer.name("extendedContrast")
    NullableStringAdapter.encode(writer, customScalarAdapters, value.extendedContrast)

    writer.name("colorHexValue")
    NullableStringAdapter.encode(writer, customScalarAdapters, value.colorHexValue)
  }
}
