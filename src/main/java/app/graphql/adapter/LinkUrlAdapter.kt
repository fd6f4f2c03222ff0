/*
 * Converts NavImage7 to and from a JSON object with a single nullable url string. D keeps the
 * value of the url key when present and otherwise leaves it null, and i always writes the url
 * name, even for a null value.
 */
package app.graphql.adapter

import app.content.NavImage7
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

internal object LinkUrlAdapter : a_2<NavImage7> {
    val fieldNames: List<String> = listOf(
        "url"
    )

    override fun D(reader: JsonReader, customScalarAdapters: j_2): NavImage7 {
        var url: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> url = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                else -> break
            }
        }

        return NavImage7(
            url = url,
        )
    }

    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: NavImage7) {
        writer.name("url")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.url)
    }
}
