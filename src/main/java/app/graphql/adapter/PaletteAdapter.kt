/*
 * Maps a colour object with four string fields, contrast, palette, extendedContrast and
 * colorHexValue, into ColorData4 and back. Keys are matched by their index in RESPONSE_KEYS, and
 * both the constructor call and the writer follow that same order.
 */
package app.graphql.adapter

import app.content.ColorData4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PaletteAdapter : FieldResolver<Any> {
    /**
     * The when branches below depend on these index positions, so inserting a key in the middle
     * shifts every later branch.
     */
    val RESPONSE_KEYS: List<String> = listOf("contrast", "palette", "extendedContrast", "colorHexValue")
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var contrast: String? = null
        var palette: String? = null
        var extendedContrast: String? = null
        var colorHexValue: String? = null
        // For example, {"palette":"primary","colorHexValue":"#FFFFFF"} sets palette and
        // colorHexValue and leaves the other two null, which gives ColorData4(null, "primary",
        // null, "#FFFFFF").
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> contrast = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?
                1 -> palette = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?
                2 -> extendedContrast = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?
                3 -> colorHexValue = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?
                else -> break
            }
        }
        return ColorData4(contrast, palette, extendedContrast, colorHexValue)
    }

    /**
     * All four keys are written every time, including those whose value is null. No beginObject or
     * endObject is written, so the caller supplies the enclosing object.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        val value = value as ColorData4
        writer.name("contrast")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.contrast)
        writer.name("palette")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.palette)
        writer.name("extendedContrast")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.extendedContrast)
        writer.name("colorHexValue")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.colorHexValue)
    }
}
