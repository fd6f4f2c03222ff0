/*
 * Reads and writes a ColorData1 made of three optional strings, matching JSON keys by their index
 * in RESPONSE_NAMES. None of the fields is required, so an empty object yields ColorData1 with
 * contrast, palette and extendedContrast all null. A missing key is not an error.
 */
package app.graphql.adapter

import app.content.ColorData1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ColorSchemeAdapter5 : FieldResolver<ColorData1> {
    val RESPONSE_NAMES: List<String> = listOf("contrast", "palette", "extendedContrast")

    override fun fromJson(reader: JsonReader, customScalarAdapters: ExecutionContext): ColorData1 {
        var contrast: String? = null
        var palette: String? = null
        var extendedContrast: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> contrast = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> palette = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> extendedContrast = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ColorData1(
            contrast = contrast,
            palette = palette,
            extendedContrast = extendedContrast
        )
    }

    /**
     * Writes all three keys in list order, even when they are null, as bare name/value pairs. The
     * enclosing object's braces must be written by the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: ColorData1) {
        writer.name("contrast")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.contrast)
        writer.name("palette")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.palette)
        writer.name("extendedContrast")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.extendedContrast)
    }
}
