/*
 * Maps an image object with url, title, width and height onto Image4 and writes it back out.
 * Reading accepts the keys in any order and leaves missing ones null. Writing always emits the
 * four names in list order.
 */
package app.graphql.adapter

import app.content.Image4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

internal object ImageInfoAdapter : FieldResolver<Any?> {
    /**
     * Each name's index in this list is the branch number used in resolveField.
     */
    val fieldNames = listOf("url", "title", "width", "height")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var url: String? = null
        var title: String? = null
        var width: Int? = null
        var height: Int? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // Each branch goes through a nullable adapter, so an explicit JSON null and an
                // absent key both leave that property null.
                0 -> url = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                1 -> title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                2 -> width = Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters)
                3 -> height = Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters)
                else -> break
            }
        }

        // Nothing here is required, so there is no missingField check, and {"height": 480} gives
        // an Image4 with only height set.
        return Image4(
            url = url,
            title = title,
            width = width,
            height = height
        )
    }

    /**
     * The unchecked cast fails on a null value or on anything that is not an Image4.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any?) {
        value as Image4

        writer.name("url")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.url)
        writer.name("title")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.title)
        writer.name("width")
        Adapters.IntAdapter.emitResult(writer, customScalarAdapters, value.width)
        writer.name("height")
        Adapters.IntAdapter.emitResult(writer, customScalarAdapters, value.height)
    }
}
