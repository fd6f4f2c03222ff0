/*
 * Adapter between JSON and InternalLink4, a link with optional type, title and href strings and an
 * optional list of linked pages. Each page is read and written through ContentItemAdapter2 as
 * ContentItem2, the local alias for InternalLinkPage9. fromJson reads the fields of an already
 * opened object until selectName reports no recognised name and then builds the link; toJson
 * writes the four names in FIELD_NAMES order.
 */
package app.graphql.adapter

import app.content.InternalLinkPage9 as ContentItem2
import app.content.InternalLink4
import graphql.core.Adapter
import graphql.core.Adapters
import graphql.core.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object LinkDataAdapter : Adapter<InternalLink4> {
    /**
     * The position of each name is its branch number in fromJson.
     */
    private val FIELD_NAMES: List<String> = listOf("linkType", "title", "href", "internalLinkPages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InternalLink4 {
        var linkType: String? = null
        var title: String? = null
        var href: String? = null
        var internalLinkPages: List<ContentItem2?>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> linkType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> href = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Both the list and each of its entries may be null, so [null, {...}] keeps the
                // null first entry.
                3 -> internalLinkPages = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ContentItemAdapter2, false)))).fromJson(reader, customScalarAdapters) as List<app.content.InternalLinkPage9?>?
                else -> break
            }
        }
        // Named arguments tie each local to its property whatever the constructor's parameter
        // order; any property whose name never appeared stays null.
        return InternalLink4(internalLinkPages = internalLinkPages, linkType = linkType, title = title, href = href)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InternalLink4) {
        writer.name("linkType")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkType)
        writer.name("title")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("href")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
        writer.name("internalLinkPages")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ContentItemAdapter2, false)))).toJson(writer, customScalarAdapters, value.internalLinkPages)
    }
}
