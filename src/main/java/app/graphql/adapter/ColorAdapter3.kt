/*
 * Maps a JSON object with four string fields onto ColorData33 and writes such a value back as
 * JSON. resolveField takes names from the reader one at a time and matches each against
 * FIELD_NAMES by position. It builds the object once no listed name remains. emitResult writes the
 * four name and value pairs into an object the caller has already opened, since it makes no begin
 * or end call.
 */
package app.graphql.adapter

import app.content.ColorData33
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ColorAdapter3 : FieldResolver<Any> {
    /**
     * Each name's position here is the number the when in resolveField matches. Reordering this
     * list without changing the branches would store values in the wrong properties.
     */
    val FIELD_NAMES =
        listOf(
            "contrast",
            "palette",
            "extendedContrast",
            "colorHexValue",
        )

    override fun resolveField(
        reader: JsonReader,
        customScalarAdapters: ExecutionContext,
    ): ColorData33 {
        var contrast: String? = null
        var palette: String? = null
        var extendedContrast: String? = null
        var colorHexValue: String? = null

        while (true) {
            // Any result outside 0 to 3 returns. For {"palette":"a","contrast":"b"}, selectName
            // gives 1, then 0, then ends, producing contrast b, palette a and the other two null.
            when (reader.selectName(FIELD_NAMES)) {
                0 ->
                    contrast =
                        Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                1 ->
                    palette =
                        Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                2 ->
                    extendedContrast =
                        Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                3 ->
                    colorHexValue =
                        Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                else ->
                    return ColorData33(
                        contrast = contrast,
                        palette = palette,
                        extendedContrast = extendedContrast,
                        colorHexValue = colorHexValue,
                    )
            }
        }
    }

    override fun emitResult(
        writer: JsonWriter,
        customScalarAdapters: ExecutionContext,
        value: Any,
    ) {
        val result = value as ColorData33

        // Writes the fields in the same order as FIELD_NAMES, with null strings passed straight to
        // StringAdapter.
        writer.name("contrast")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, result.contrast)
        writer.name("palette")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, result.palette)
        writer.name("extendedContrast")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, result.extendedContrast)
        writer.name("colorHexValue")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, result.colorHexValue)
    }
}
