/*
 * Maps InternalLinkPage2Info, five optional strings describing a page link, to and from JSON
 * through D and i. D fills local variables in whatever order the names arrive and builds the
 * object once the loop ends. i writes every field back in RESPONSE_NAMES order.
 */
package app.graphql.adapter

import app.content.InternalLinkPage2Info
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object PageLinkAdapter5 : a_2<Any> {
    /**
     * Each name's index is its branch number in D: "pageTitle" is 3 and "url" is 4.
     */
    val RESPONSE_NAMES = listOf("uid", "contentTypeId", "title", "pageTitle", "url")

    override fun D(reader: JsonReader, customScalarAdapters: j_2): InternalLinkPage2Info {
        var uid: String? = null
        var contentTypeId: String? = null
        var title: String? = null
        var pageTitle: String? = null
        var url: String? = null

        // The loop ends on any selectName result outside 0..4. No field is checked afterwards, so
        // partial objects are accepted.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> uid = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                1 -> contentTypeId = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                2 -> title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                3 -> pageTitle = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                4 -> url = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                else -> break
            }
        }

        return InternalLinkPage2Info(
            uid = uid, 
            contentTypeId = contentTypeId, 
            title = title, 
            pageTitle = pageTitle, 
            url = url,
        )
    }

    /**
     * The cast throws ClassCastException for a value that is not an InternalLinkPage2Info. The
     * names go into an object the caller has already opened.
     */
    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any) {
        value as InternalLinkPage2Info

        writer.name("uid")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.uid)

        writer.name("contentTypeId")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.contentTypeId)

        writer.name("title")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.title)

        writer.name("pageTitle")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.pageTitle)

        writer.name("url")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.url)
    }
}
