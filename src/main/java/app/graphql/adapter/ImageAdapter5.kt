/*
 * Maps an image object with src, width and height to Image6 and back, treating all three as
 * optional. resolveField never checks for missing keys, so {} yields an Image6 whose fields are
 * all null. emitResult always writes all three keys in the order src, width, height.
 */
package app.graphql.adapter

import app.content.Image6
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ImageAdapter5 : FieldResolver<Image6> {
    /**
     * Branch numbers in resolveField follow this order: 0 is src, 1 is width, 2 is height.
     */
    val RESPONSE_NAMES = listOf(
        "src",
        "width",
        "height"
    )

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Image6 {
        var src: String? = null
        var width: Int? = null
        var height: Int? = null
        reader@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A repeated "src" key overwrites the earlier value, and the same holds for width
                // and height.
                0 -> src = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                // Width and height go through NullableIntAdapter, so a null value or a missing
                // key leaves them null because no check follows.
                1 -> width = Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters)
                2 -> height = Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters)
                else -> break@reader
            }
        }
        return Image6(
            src = src,
            width = width,
            height = height
        )
    }

    /**
     * Writes names without beginning an object, so it must run inside one the caller has opened.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Image6) {
        writer.name("src")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.src)
        writer.name("width")
        Adapters.NullableIntAdapter.emitResult(writer, customScalarAdapters, value.width)
        writer.name("height")
        Adapters.NullableIntAdapter.emitResult(writer, customScalarAdapters, value.height)
    }
}
