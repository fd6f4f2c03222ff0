/*
 * Converts a page reference with uid, contentTypeId and pageTitle into InternalLinkPage42 and
 * back. It handles the same three keys as ContentRefAdapter2 but builds a different class.
 */
package app.graphql.adapter

import app.content.InternalLinkPage42
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object PageRefAdapter2 : a_2<Any> {

    val FIELD_NAMES = listOf("uid", "contentTypeId", "pageTitle")
    /**
     * All three values are optional strings. {"pageTitle":"Home"} becomes InternalLinkPage42(null,
     * null, "Home").
     */
    override fun D(reader: JsonReader, customScalarAdapters: j_2): Any {
         var uid: String? = null
         var contentTypeId: String? = null
         var title: String? = null

        // Reads fields until the reader reports an index outside FIELD_NAMES
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> uid = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                1 -> contentTypeId = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                2 -> title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                else -> break
            }
        }

        // The arguments are positional, so their order must match the InternalLinkPage42
        // constructor.
        return InternalLinkPage42(uid, contentTypeId, title)
    }

    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any) {
        val pageRef = value as InternalLinkPage42
        val stringAdapter = Adapters.NullableStringAdapter

        writer.name("uid")
        stringAdapter.i(writer, customScalarAdapters, pageRef.uid)

        writer.name("contentTypeId")
        stringAdapter.i(writer, customScalarAdapters, pageRef.contentTypeId)

        // The key written is pageTitle, matching FIELD_NAMES, although D's local for it is named
        // title.
        writer.name("pageTitle")
        stringAdapter.i(writer, customScalarAdapters, pageRef.pageTitle)
    }
}
