/*
 * Reads and writes ColorData12, a JSON object holding two nullable strings, contrast and palette.
 * D loops on selectName until it returns an index with no branch, then builds the value from
 * whatever it saw, and i emits both names in list order, null values included.
 */
package app.graphql.adapter

import app.content.ColorData12
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

internal object ContrastPaletteAdapter : a_2<ColorData12> {
    val fieldNames: List<String> = listOf(
        "contrast",
        "palette"
    )

    override fun D(reader: JsonReader, customScalarAdapters: j_2): ColorData12 {
        var contrast: String? = null
        var palette: String? = null
        // Missing keys stay null, so an empty object decodes to a ColorData12 with both fields
        // null.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> contrast = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                1 -> palette = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                else -> break
            }
        }

        return ColorData12(
            contrast = contrast,
            palette = palette,
        )
    }

    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: ColorData12) {
        writer.name("contrast")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.contrast)
        writer.name("palette")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.palette)
    }
}
