/*
 * Reads and writes an InternalLinkPageBrief from three optional string fields: uid, contentTypeId
 * and pageTitle.
 */
package app.graphql.adapter

import app.content.InternalLinkPageBrief
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

object PageSummaryAdapter : l6.a_2<Any> {
    /**
     * Indexes 0 to 2 here must match the when branches in D. The key is contentTypeId with a
     * lowercase d, unlike contentTypeID in ImageAdapter2 and ProductCardAdapter.
     */
    val RESPONSE_NAMES = listOf("uid", "contentTypeId", "pageTitle")

    override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): Any {
        var uid: String? = null
        var contentTypeId: String? = null
        var pageTitle: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> uid = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                1 -> contentTypeId = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                2 -> pageTitle = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                else -> break
            }
        }

        // Absent keys stay null and no field is required, so {"pageTitle":"Home"} gives
        // InternalLinkPageBrief(null, null, "Home").
        return InternalLinkPageBrief(uid, contentTypeId, pageTitle)
    }

    override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: Any) {
        // Anything other than an InternalLinkPageBrief fails this cast.
        val _value = value as InternalLinkPageBrief
        writer.name("uid")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, _value.uid)
        writer.name("contentTypeId")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, _value.contentTypeId)
        writer.name("pageTitle")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, _value.pageTitle)
    }
}
