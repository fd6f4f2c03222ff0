/*
 * Reads and writes ImageSource as a JSON object of src, width and height. It uses the same fields
 * and adapters as ImageAssetAdapter2 but produces a different type. D matches keys by their index
 * in fieldNames, and i writes them back in that order. Neither method starts or ends the object,
 * so the caller frames it.
 */
package app.graphql.adapter

import app.content.ImageSource
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

internal object ImageSourceAdapter3 : a_2<ImageSource> {
    val fieldNames: List<String> = listOf(
        "src",
        "width",
        "height",
    )

    override fun D(reader: JsonReader, customScalarAdapters: j_2): ImageSource {
        var src: String? = null
        var width: Int? = null
        var height: Int? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> src = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                // Width and height use Adapters.NullableIntAdapter, which yields Int, unlike src.
                1 -> width = Adapters.NullableIntAdapter.D(reader, customScalarAdapters)
                2 -> height = Adapters.NullableIntAdapter.D(reader, customScalarAdapters)
                else -> break
            }
        }

        // Width and height are passed on as read, with no check on sign or range, and either may
        // be null when its key was missing.
        return ImageSource(
            src = src,
            width = width,
            height = height,
        )
    }

    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: ImageSource) {
        writer.name("src")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.src)
        writer.name("width")
        Adapters.NullableIntAdapter.i(writer, customScalarAdapters, value.width)
        writer.name("height")
        Adapters.NullableIntAdapter.i(writer, customScalarAdapters, value.height)
    }
}
