/*
 * Converts NavImageUrl to and from a one-key JSON object holding a nullable url string. Its code
 * matches LinkUrlAdapter but targets a different type. D stops at the first index with no branch,
 * and i writes url every time, null included.
 */
package app.graphql.adapter

import app.content.NavImageUrl
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

internal object UrlHolderAdapter: a_2<NavImageUrl> {
    val fieldNames: List<String> = listOf(
        "url"
    )

    override fun D(reader: JsonReader, customScalarAdapters: j_2): NavImageUrl {
        var url: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> url = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                else -> break
            }
        }

        return NavImageUrl(
            url = url,
        )
    }

    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: NavImageUrl) {
        writer.name("url")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.url)
    }
}
