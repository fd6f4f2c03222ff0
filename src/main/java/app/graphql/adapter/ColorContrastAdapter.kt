/*
 * Converts between ColorData22 and a JSON object of four nullable strings: contrast, palette,
 * extendedContrast and colorHexValue. D walks the keys with reader.selectName over fieldNames and
 * fills one local per index, and i writes the same four names in that fixed list order. Neither
 * method opens or closes the object, so the caller must place the reader or writer inside it
 * first.
 */
package app.graphql.adapter

import app.content.ColorData22
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

internal object ColorContrastAdapter : a_2<ColorData22> {
    /**
     * Each name's position in this list is the index selectName returns, so reordering it means
     * renumbering the when branches in D.
     */
    val fieldNames: List<String> = listOf(
        "contrast",
        "palette",
        "extendedContrast",
        "colorHexValue",
    )

    override fun D(reader: JsonReader, customScalarAdapters: j_2): ColorData22 {
        var contrast: String? = null
        var palette: String? = null
        var extendedContrast: String? = null
        var colorHexValue: String? = null
        // A key that appears twice keeps its last value, and a key never seen leaves its field
        // null; input holding only palette yields contrast, extendedContrast and colorHexValue all
        // null.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> contrast = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                1 -> palette = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                2 -> extendedContrast = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                3 -> colorHexValue = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                else -> break
            }
        }

        return ColorData22(
            contrast = contrast,
            palette = palette,
            extendedContrast = extendedContrast,
            colorHexValue = colorHexValue,
        )
    }

    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: ColorData22) {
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
