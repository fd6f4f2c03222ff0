/*
 * Converts a poster object with src, width and height to Poster and back. All three keys are
 * optional on reading, so any subset of them, including none, still yields a Poster.
 */
package app.graphql.adapter

import app.content.Poster
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

internal object ImageSourceAdapter2 : FieldResolver<Any?> {
    /**
     * The order src, width, height gives the indices 0, 1 and 2 matched in resolveField.
     */
    val fieldNames: List<String> = listOf("src", "width", "height")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var src: String? = null
        var width: Int? = null
        var height: Int? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // src and the two dimensions use nullable adapters, so {"src": "a.jpg", "width":
                // null} gives width null and height null.
                0 -> src = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                1 -> width = Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters)
                2 -> height = Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters)
                else -> break
            }
        }

        return Poster(
                src = src,
                width = width,
                height = height
        )
    }

    /**
     * The cast throws on a null value or on any type other than Poster.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any?) {
        value as Poster

        // Names are written in the same order as fieldNames.
        writer.name("src")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.src)
        writer.name("width")
        Adapters.IntAdapter.emitResult(writer, customScalarAdapters, value.width)
        writer.name("height")
        Adapters.IntAdapter.emitResult(writer, customScalarAdapters, value.height)
    }
}
