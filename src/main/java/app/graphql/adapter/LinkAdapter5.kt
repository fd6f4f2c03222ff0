/*
 * Maps a link object with linkType, title and href to ExternalLink4 and back, treating all three
 * as optional strings.
 */
package app.graphql.adapter

import app.content.ExternalLink4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object LinkAdapter5 : a_2<Any> {
    val FIELD_NAMES = listOf("linkType", "title", "href")
    /**
     * Nothing is required. {"href":"/sale"} yields ExternalLink4(null, null, "/sale"), and an
     * empty object yields all nulls.
     */
    override fun D(reader: JsonReader, customScalarAdapters: j_2): Any {
        var linkType: String? = null
        var title: String? = null
        var href: String? = null

        // Reads fields until the reader reports an index outside FIELD_NAMES
        while (true) {
            // The branch indices follow FIELD_NAMES order, and ExternalLink4 receives the values
            // positionally in that same order.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> linkType = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                1 -> title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                2 -> href = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                else -> break
            }
        }

        return ExternalLink4(linkType, title, href)
    }

    /**
     * Writes all three keys, nulls included, in the order D reads them, so D can read back what i
     * writes.
     */
    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any) {
        val link = value as ExternalLink4
        val stringAdapter = Adapters.NullableStringAdapter

        writer.name("linkType")
        stringAdapter.i(writer, customScalarAdapters, link.linkType)

        writer.name("title")
        stringAdapter.i(writer, customScalarAdapters, link.title)

        writer.name("href")
        stringAdapter.i(writer, customScalarAdapters, link.href)
    }
}
