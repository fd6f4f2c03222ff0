/*
 * Converts InternalLinkPage8, which holds an optional uid and contentTypeId, to and from JSON
 * through the a_2 methods D and i.
 */
package app.graphql.adapter

import app.content.InternalLinkPage8
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object ContentRefAdapter4 : a_2<Any> {
    val RESPONSE_NAMES = listOf("uid", "contentTypeId")

    override fun D(reader: JsonReader, customScalarAdapters: j_2): InternalLinkPage8 {
        var uid: String? = null
        var contentTypeId: String? = null
        // selectName returns 0 for "uid" and 1 for "contentTypeId", and any other result ends the
        // loop. Names that never appear leave their fields null.
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> uid = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                1 -> contentTypeId = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                else -> break
            }
        }

        return InternalLinkPage8(
            uid = uid,
            contentTypeId = contentTypeId,
        )
    }

    /**
     * Throws ClassCastException if value is not an InternalLinkPage8. Both names are written even
     * when their values are null.
     */
    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any) {
        value as InternalLinkPage8

        writer.name("uid")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.uid)

        writer.name("contentTypeId")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.contentTypeId)
    }
}
