/*
 * Converts a poster image's src, width and height between a JSON object and Poster4. It reads each
 * of the three keys by its RESPONSE_KEYS index and writes them back in the same order.
 */
package app.graphql.adapter

import app.content.Poster4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ImageSizeAdapter : FieldResolver<Any> {
    val RESPONSE_KEYS = listOf("src", "width", "height")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var src: String? = null
        var width: Int? = null
        var height: Int? = null
        // Example: an object holding only src and width yields Poster4(src, width, null), because
        // height is never assigned.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> src = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                1 -> width = Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters) as Int?
                2 -> height = Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters) as Int?
                else -> break
            }
        }
        return Poster4(src, width, height)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        value as Poster4

        // Keys are written in the order src, width, height, with one name call before each value
        // and no check for null.
        writer.name("src")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.src)
        writer.name("width")
        Adapters.IntAdapter.emitResult(writer, customScalarAdapters, value.width)
        writer.name("height")
        Adapters.IntAdapter.emitResult(writer, customScalarAdapters, value.height)
    }
}
