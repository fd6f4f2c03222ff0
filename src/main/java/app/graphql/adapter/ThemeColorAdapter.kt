/*
 * Maps a color scheme object with contrast, palette, extendedContrast and colorHexValue, all
 * optional strings, to ColorScheme and back. resolveField collects values from whichever keys are
 * present and leaves the rest null. emitResult writes all four names in list order, so a value
 * that was absent on read is written under its name with a null value.
 */
package app.graphql.adapter

import app.content.ColorScheme
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ThemeColorAdapter : FieldResolver<ColorScheme> {
  /**
   * Index order ties this list to the when in resolveField: 0 contrast, 1 palette, 2
   * extendedContrast, 3 colorHexValue.
   */
  val RESPONSE_KEYS: List<String> =
    listOf(
      "contrast",
      "palette",
      "extendedContrast",
      "colorHexValue"
    )

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): ColorScheme {
    var contrast: String? = null
    var palette: String? = null
    var extendedContrast: String? = null
    var colorHexValue: String? = null

    // Reading stops at the first index outside 0 to 3, such as when no listed key remains; a key
    // repeated in the input keeps its last value.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> contrast = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        1 -> palette = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        2 -> extendedContrast = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        3 -> colorHexValue = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        else -> break
      }
    }
    return ColorScheme(
      contrast = contrast,
      palette = palette,
      extendedContrast = extendedContrast,
      colorHexValue = colorHexValue
    )
  }

  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: ColorScheme) {
    writer.name("contrast")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.contrast)

    writer.name("palette")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.palette)

    writer.name("extendedContrast")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.extendedContrast)

    writer.name("colorHexValue")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.colorHexValue)
  }
}
