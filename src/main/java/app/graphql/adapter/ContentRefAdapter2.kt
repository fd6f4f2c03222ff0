/*
 * Maps a page reference object with uid, contentTypeId and pageTitle to InternalLinkPageWithTitle
 * and back. D and i handle the same three keys in the same order, all as nullable strings, so no
 * field is required.
 */
package app.graphql.adapter

import app.content.InternalLinkPageWithTitle
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object ContentRefAdapter2 : a_2<Any> {

    val FIELD_NAMES = listOf("uid", "contentTypeId", "pageTitle")
    /**
     * Input {"uid":"u1"} yields InternalLinkPageWithTitle("u1", null, null), and an empty object
     * yields all three values as null.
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

        return InternalLinkPageWithTitle(uid, contentTypeId, title)
    }

    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any) {
        val pageRef = value as InternalLinkPageWithTitle
        val stringAdapter = Adapters.NullableStringAdapter

        writer.name("uid")
        stringAdapter.i(writer, customScalarAdapters, pageRef.uid)

        writer.name("contentTypeId")
        stringAdapter.i(writer, customScalarAdapters, pageRef.contentTypeId)

        // The JSON key is pageTitle even though the local in D is named title. Both the read list
        // and this write must keep that key.
        writer.name("pageTitle")
        stringAdapter.i(writer, customScalarAdapters, pageRef.pageTitle)
    }

}
