/*
 * Reads a link object, made of a link type string and an optional list of page references, into
 * Link42 and writes it back. PageRefAdapter2 handles each reference. The class it yields is named
 * here through the PageRef alias for InternalLinkPage42.
 */
package app.graphql.adapter

import app.content.Link42
import app.content.InternalLinkPage42 as PageRef
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object InternalLinkAdapter2 : Adapter<Any> {

    val RESPONSE_NAMES =
        listOf("linkType", "internalLinkPages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var linkType: String? = null
        var internalLinkPages: List<PageRef?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> linkType = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                1 -> internalLinkPages = PageRefAdapter2.obj(false).nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters) as List<PageRef?>?
                else -> break
            }
        }
        return Link42(linkType = linkType, internalLinkPages = internalLinkPages)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any,
    ) {
        value as Link42
        writer.name("linkType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkType)
        writer.name("internalLinkPages")
        // toJson uses the identical chain, so its output has the shape fromJson accepts.
        PageRefAdapter2.obj(false).nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.internalLinkPages)
    }
}
