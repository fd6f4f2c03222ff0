/*
 * Converts one JSON object of four optional string fields into a ColorData32 and back.
 * resolveField reads names one at a time through selectName and keeps each value in a local. It
 * builds the result only after the loop, so fields may arrive in any order. emitResult writes them
 * back in the fixed list order, and neither method checks that any field is present.
 */
package app.graphql.adapter

import app.content.ColorData32
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ColorSchemeAdapter : FieldResolver<Any> {
    /**
     * A name's position is its branch number in resolveField: "palette" yields 1 and
     * "colorHexValue" yields 3. Reordering this list without the branches would store values in
     * the wrong fields.
     */
    val fieldNames = listOf("contrast", "palette", "extendedContrast", "colorHexValue")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var contrast: String? = null
        var palette: String? = null
        var extendedContrast: String? = null
        var colorHexValue: String? = null
        while (true) {
            val res = reader.selectName(fieldNames)
            when (res) {
                0 -> contrast = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                1 -> palette = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                2 -> extendedContrast = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                3 -> colorHexValue = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                else -> break
            }
        }
        // A field never seen stays null, and a key repeated in the input keeps its last value
        // because each branch simply reassigns its local.
        return ColorData32(
            contrast = contrast,
            palette = palette,
            extendedContrast = extendedContrast,
            colorHexValue = colorHexValue,
        )
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        value as ColorData32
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
