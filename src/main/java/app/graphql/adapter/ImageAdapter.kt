/*
 * Maps an image object with three string fields, path, altText and imageType, to Image2 and back.
 * resolveField takes the keys in whatever order they arrive, and emitResult writes them in the
 * fixed order of RESPONSE_KEYS.
 */
package app.graphql.adapter

import app.content.Image2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ImageAdapter : FieldResolver<Any> {
    val RESPONSE_KEYS: List<String> = listOf("path", "altText", "imageType")
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var path: String? = null
        var altText: String? = null
        var imageType: String? = null
        // Each key that never arrives keeps its null start value, so
        // {"path":"a.jpg","imageType":"hero"} gives Image2("a.jpg", null, "hero").
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> path = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?
                1 -> altText = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?
                2 -> imageType = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?
                else -> break
            }
        }
        return Image2(path, altText, imageType)
    }

    /**
     * The parameter is Any to fit FieldResolver<Any>, so a value that is not an Image2 fails the
     * cast with ClassCastException. Only name and value pairs are written, with no beginObject or
     * endObject, so the caller opens and closes the surrounding object.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        val value = value as Image2
        writer.name("path")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.path)
        writer.name("altText")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.altText)
        writer.name("imageType")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.imageType)
    }
}
