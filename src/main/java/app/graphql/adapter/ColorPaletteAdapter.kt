/*
 * Reads and writes ColorData9, four optional strings, through the a_2 methods D and i. Neither
 * method checks any field, so an empty JSON object yields a ColorData9 with every field null.
 */
package app.graphql.adapter

import app.content.ColorData9
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object ColorPaletteAdapter : a_2<Any> {
    /**
     * Each name's index equals its when branch number in D; for example "extendedContrast" selects
     * branch 2.
     */
    val RESPONSE_NAMES = listOf("contrast", "palette", "extendedContrast", "colorHexValue")

    override fun D(reader: JsonReader, customScalarAdapters: j_2): ColorData9 {
        var contrast: String? = null
        var palette: String? = null
        var extendedContrast: String? = null
        var colorHexValue: String? = null

        // Stops at the first selectName result outside 0..3. If a name repeats, the last value
        // read is kept.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> contrast = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                1 -> palette = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                2 -> extendedContrast = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                3 -> colorHexValue = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                else -> break
            }
        }

        return ColorData9(
            contrast = contrast,
            palette = palette,
            extendedContrast = extendedContrast,
            colorHexValue = colorHexValue,
        )
    }

    /**
     * The cast rejects non-ColorData9 values with ClassCastException. The four names are written,
     * null or not, in RESPONSE_NAMES order inside an object the caller opened.
     */
    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any) {
        value as ColorData9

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
