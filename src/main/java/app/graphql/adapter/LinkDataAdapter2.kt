/*
 * Converts a link object with a link type and an optional list of InternalLinkPage2Summary entries
 * into LinkWithPages and back. ContentRefAdapter3, imported as ContentTypeRefAdapter, handles the
 * entries, so changes to that adapter's fields show up inside every list element here.
 */
package app.graphql.adapter

import app.content.InternalLinkPage2Summary
import app.content.LinkWithPages
import app.graphql.adapter.ContentRefAdapter3 as ContentTypeRefAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LinkDataAdapter2 : Adapter<Any> {

    val RESPONSE_NAMES =
        listOf("linkType", "internalLinkPages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var linkType: String? = null
        var internalLinkPages: List<InternalLinkPage2Summary?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> linkType = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                1 -> internalLinkPages = ContentTypeRefAdapter.obj(false).nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters) as List<InternalLinkPage2Summary?>?
                else -> break
            }
        }
        return LinkWithPages(linkType = linkType, internalLinkPages = internalLinkPages)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any,
    ) {
        // Writing relies on the value being a LinkWithPages; any other type fails at this cast.
        value as LinkWithPages
        writer.name("linkType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkType)
        writer.name("internalLinkPages")
        ContentTypeRefAdapter.obj(false).nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.internalLinkPages)
    }
}
