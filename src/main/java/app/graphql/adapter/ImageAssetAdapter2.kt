/*
 * Reads and writes Poster3 as a JSON object with src, width and height: one string and two
 * integers, all nullable. D matches each key to its index in fieldNames, and i emits the three
 * names in that same order. The list, the when branches and the writer must therefore change
 * together.
 */
package app.graphql.adapter

import app.content.Poster3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

internal object ImageAssetAdapter2 : a_2<Poster3> {
    val fieldNames: List<String> = listOf(
        "src",
        "width",
        "height"
    )

    override fun D(reader: JsonReader, customScalarAdapters: j_2): Poster3 {
        var src: String? = null
        var width: Int? = null
        var height: Int? = null
        // The loop ends on the first index with no branch. Keys repeated before then overwrite, so
        // width 100 followed by width 200 leaves 200.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> src = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                // Width and height go through Adapters.NullableIntAdapter, so they decode as Int.
                1 -> width = Adapters.NullableIntAdapter.D(reader, customScalarAdapters)
                2 -> height = Adapters.NullableIntAdapter.D(reader, customScalarAdapters)
                else -> break
            }
        }

        return Poster3(
            src = src,
            width = width,
            height = height,
        )
    }

    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Poster3) {
        writer.name("src")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.src)
        writer.name("width")
        Adapters.NullableIntAdapter.i(writer, customScalarAdapters, value.width)
        writer.name("height")
        Adapters.NullableIntAdapter.i(writer, customScalarAdapters, value.height)
    }
}
