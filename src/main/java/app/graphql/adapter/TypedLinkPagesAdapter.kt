/*
 * Adapter between JSON and Link5, which holds a link type and an optional list of pages with
 * titles, each entry read and written through ContentRefAdapter2. fromJson collects both fields
 * from an already opened object until selectName returns something other than 0 or 1; toJson
 * writes linkType and then internalLinkPages.
 */
package app.graphql.adapter

import app.content.InternalLinkPageWithTitle as ContentRef
import app.content.Link5
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapter
import graphql.core.Adapters
import graphql.core.CustomScalarAdapters

internal object TypedLinkPagesAdapter : Adapter<Link5> {
    private val FIELD_NAMES: List<String> = listOf("linkType", "internalLinkPages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Link5 {
        var linkType: String? = null
        var internalLinkPages: List<ContentRef?>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> linkType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The list is nullable and so is each entry, so [{...}, null] keeps two entries
                // with the second one null.
                1 -> internalLinkPages = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ContentRefAdapter2, false)))).fromJson(reader, customScalarAdapters) as List<app.content.InternalLinkPageWithTitle?>?
                else -> break
            }
        }
        // No field is checked: a missing name leaves its property null, and a repeated one keeps
        // its last value.
        return Link5(linkType, internalLinkPages)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Link5) {
        writer.name("linkType")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkType)
        writer.name("internalLinkPages")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ContentRefAdapter2, false)))).toJson(writer, customScalarAdapters, value.internalLinkPages)
    }
}
