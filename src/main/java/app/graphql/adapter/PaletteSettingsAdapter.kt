/*
 * Maps a color settings object with three optional strings (contrast, palette and
 * extendedContrast) to ColorData and back.
 */
package app.graphql.adapter

import app.content.ColorData
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapter
import graphql.core.CustomScalarAdapters
import graphql.core.NullableStringAdapter

object PaletteSettingsAdapter : Adapter<ColorData> {
  val responseNames = listOf(
    "contrast",
    "palette",
    "extendedContrast"
  )

  /**
   * No field is required, so any object decodes: {"palette":"p1"} yields contrast and
   * extendedContrast as null, and {} yields all three as null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ColorData {
    var contrast: String? = null
    var palette: String? = null
    var extendedContrast: String? = null

    // The loop stops at the first selectName result outside 0..2, which the else branch treats as
    // the end of this object's known fields.
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> contrast = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> palette = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> extendedContrast = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ColorData(
      contrast = contrast,
      palette = palette,
      extendedContrast = extendedContrast
    )
  }

  /**
   * All three names are always written, in responseNames order, into an object the caller has
   * opened.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ColorData) {
    writer.name("contrast")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.contrast)
    writer.name("palette")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.palette)
    writer.name("extendedContrast")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.extendedContrast)
  }
}
