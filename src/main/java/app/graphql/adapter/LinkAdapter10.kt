/*
 * Decodes and encodes InternalLink3, a link made of optional linkType, title and href strings plus
 * an optional list of linked page objects. D reads each field by its RESPONSE_FIELDS index and
 * passes the page list through the list adapters to ContentItemAdapter. i writes the four fields
 * back in order with the identical adapter chain. No field is required, so any subset of the four
 * names decodes.
 */
package app.graphql.adapter

import app.content.InternalLinkPage1Info as ContentItem
import app.content.InternalLink3
import l6.a_2
import graphql.core.Adapters
import l6.j_2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * [InternalLink3] adapter.
 */
object LinkAdapter10 : a_2<Any> {
    override fun D(reader: JsonReader, customScalarAdapters: j_2): Any? {
        // All four locals stay null unless their name appears. For example, a JSON link with only
        // href yields an InternalLink3 whose other three fields are null.
        var linkType: String? = null
        var title: String? = null
        var href: String? = null
        // ContentItem is the import alias of app.content.InternalLinkPage1Info. That is why the
        // cast in branch 3 names the full type and still matches this local.
        var internalLinkPages: List<ContentItem?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> linkType = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                1 -> title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                2 -> href = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                // The list is wrapped twice by Adapters.nullable, so both the list and its entries may be
                // null, matching List<ContentItem?>?.
                3 -> internalLinkPages = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ContentItemAdapter, false)))).D(reader, customScalarAdapters) as List<app.content.InternalLinkPage1Info?>?
                else ->
                    return InternalLink3(
                        linkType = linkType,
                        title = title,
                        href = href,
                        internalLinkPages = internalLinkPages,
                    )
            }
        }
    }

    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any?) {
        value as InternalLink3
        writer.name("linkType")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.linkType)
        writer.name("title")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.title)
        writer.name("href")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.href)
        writer.name("internalLinkPages")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ContentItemAdapter, false)))).i(writer, customScalarAdapters, value.internalLinkPages)
    }

    @JvmField
    val RESPONSE_FIELDS = listOf(
        "linkType",
        "title",
        "href",
        "internalLinkPages",
    )
}
