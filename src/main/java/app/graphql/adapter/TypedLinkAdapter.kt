/*
 * Adapter between JSON and InternalLinks2, a link type string plus an optional list of page
 * references read through ContentReferenceAdapter. fromJson reads the two fields of an already
 * opened object and stops when selectName returns neither 0 nor 1; toJson writes linkType and then
 * internalLinkPages.
 */
package app.graphql.adapter

import app.content.InternalLinkPageReference as ContentReference
import app.content.InternalLinks2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapter
import graphql.core.Adapters
import graphql.core.CustomScalarAdapters

internal object TypedLinkAdapter : Adapter<InternalLinks2> {
    private val FIELD_NAMES: List<String> = listOf("linkType", "internalLinkPages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InternalLinks2 {
        var linkType: String? = null
        var internalLinkPages: List<ContentReference?>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> linkType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The list and each of its entries may be null, and an absent list stays null.
                1 -> internalLinkPages = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ContentReferenceAdapter, false)))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Neither field is required, so {} produces InternalLinks2(null, null), and a repeated
        // name keeps its last value.
        return InternalLinks2(linkType, internalLinkPages)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InternalLinks2) {
        writer.name("linkType")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkType)
        writer.name("internalLinkPages")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ContentReferenceAdapter, false)))).toJson(writer, customScalarAdapters, value.internalLinkPages as List<ContentReference?>?)
    }
}
