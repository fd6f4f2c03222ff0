/*
 * Converts Images6, made of three nullable strings (altText, path and title), to and from a JSON
 * object. D fills one local per key found by selectName and builds Images6 once the loop ends. i
 * writes all three names every time, in fieldNames order, null values included.
 */
package app.graphql.adapter

import app.content.Images6
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

internal object ImageMetaAdapter : a_2<Images6> {
    val fieldNames: List<String> = listOf(
        "altText",
        "path",
        "title",
    )

    override fun D(reader: JsonReader, customScalarAdapters: j_2): Images6 {
        var altText: String? = null
        var path: String? = null
        var title: String? = null
        // Keys absent from the input leave their fields null; no default text is supplied for
        // altText or title.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> altText = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                1 -> path = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                2 -> title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                else -> break
            }
        }

        return Images6(
            altText = altText,
            path = path,
            title = title,
        )
    }

    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Images6) {
        writer.name("altText")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.altText)
        writer.name("path")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.path)
        writer.name("title")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.title)
    }
}
