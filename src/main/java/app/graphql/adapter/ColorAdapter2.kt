/*
 * Maps a JSON colour object with four optional string fields to ColorData7 and back. D fills
 * locals as selectName matches keys from fieldNames, and it builds the result when the object
 * ends. i writes the four keys in the same order, and missing keys leave their property null.
 */
package app.graphql.adapter

import app.content.ColorData7
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object ColorAdapter2 : a_2<Any> {
    val fieldNames = listOf(
        "contrast",
        "palette",
        "extendedContrast",
        "colorHexValue",
    )

    override fun D(reader: JsonReader, customScalarAdapters: j_2): Any {
        var contrast: String? = null
        var palette: String? = null
        var extendedContrast: String? = null
        var colorHexValue: String? = null
        // The else branch covers every non-matching result, which selectName gives once the object
        // is exhausted, so the loop always exits by returning; an object with only colorHexValue
        // still returns a ColorData7 with the other three fields null.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> contrast = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                1 -> palette = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                2 -> extendedContrast = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                3 -> colorHexValue = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                else -> return ColorData7(
                    contrast = contrast,
                    palette = palette,
                    extendedContrast = extendedContrast,
                    colorHexValue = colorHexValue,
                )
            }
        }
    }

    override fun i(
        writer: JsonWriter,
        customScalarAdapters: j_2,
        value: Any,
    ) {
        // The cast makes i fail for anything but ColorData7.
        value as ColorData7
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
