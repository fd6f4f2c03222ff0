/*
 * Maps a JSON object with a string src and integer width and height onto Poster2. It reads the
 * fields by name in any order and writes them back in list order, and every field is optional.
 */
package app.graphql.adapter

import app.content.Poster2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ImageSourceAdapter4 : FieldResolver<Any> {
    /**
     * Index order matters: "width" is 1 and "height" is 2, each read with the nullable Int
     * adapter, so swapping the entries here would store one dimension in the other.
     */
    val fieldNames = listOf("src", "width", "height")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var src: String? = null
        var width: Int? = null
        var height: Int? = null
        while (true) {
            val res = reader.selectName(fieldNames)
            when (res) {
                0 -> src = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                1 -> width = Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters)
                2 -> height = Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters)
                else -> break
            }
        }
        return Poster2(
            src = src,
            width = width,
            height = height,
        )
    }

    /**
     * The cast fails with ClassCastException for anything but a Poster2. No object braces are
     * written here, only the three name and value pairs.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        value as Poster2
        writer.name("src")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.src)
        writer.name("width")
        Adapters.NullableIntAdapter.emitResult(writer, customScalarAdapters, value.width)
        writer.name("height")
        Adapters.NullableIntAdapter.emitResult(writer, customScalarAdapters, value.height)
    }
}
