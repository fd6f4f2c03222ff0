/*
 * Converts a three-string colour object between JSON and ColorData2. resolveField reads the fields
 * in whatever order they arrive and builds the value. emitResult writes them back in the fixed
 * FIELD_NAMES order. Every field is nullable, so an absent or null field gives a null property,
 * and no presence check is made.
 */
package app.graphql.adapter

import app.content.ColorData2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ColorSchemeAdapter6 : FieldResolver<Any?> {
    /**
     * The position of each name is the number that resolveField's when branches match on, so
     * reordering this list means renumbering those branches.
     */
    val FIELD_NAMES = listOf("contrast", "palette", "extendedContrast")
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var contrast: String? = null
        var palette: String? = null
        var extendedContrast: String? = null
        while (true)
            // Any result other than 0, 1 or 2 ends the loop by returning the built value. A field
            // repeated in the input keeps its last value.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> contrast = graphql.core.Adapters.NullableStringAdapter.decode(reader, customScalarAdapters)
                1 -> palette = graphql.core.Adapters.NullableStringAdapter.decode(reader, customScalarAdapters)
                2 -> extendedContrast = graphql.core.Adapters.NullableStringAdapter.decode(reader, customScalarAdapters)
                else ->
                    return ColorData2(contrast,palette,extendedContrast)
            }

    }

    /**
     * The cast fails before anything is written if value is not a ColorData2. The explicit Unit
     * makes the block return Unit rather than the last write call's result.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any?) = with(value as ColorData2){
        writer.name("contrast")
        graphql.core.Adapters.NullableStringAdapter.write(writer, customScalarAdapters, contrast)
        writer.name("palette")
        graphql.core.Adapters.NullableStringAdapter.write(writer, customScalarAdapters, palette)
        writer.name("extendedContrast")
        graphql.core.Adapters.NullableStringAdapter.write(writer, customScalarAdapters, extendedContrast)
        Unit
    }
}
