/*
 * Converts a link object with linkType, title, href and a list of internal link pages to Link8 and
 * back. The three strings are optional. Each page object is handled by the aliased
 * InternalLinkPageAdapter inside a list adapter, and that list adapter is wrapped in nullable both
 * outside and around each element. Reading takes the keys in any order, and writing emits all four
 * names in a fixed order.
 */
package app.graphql.adapter

import app.content.Link8
import app.graphql.adapter.LinkAdapter19 as InternalLinkPageAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

internal object LinkWithPagesAdapter2 : FieldResolver<Any?> {
    /**
     * The names' positions are the indices 0 to 3 that resolveField switches on.
     */
    val fieldNames = listOf("linkType", "title", "href", "internalLinkPages")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var linkType: String? = null
        var title: String? = null
        var href: String? = null
        var internalLinkPages: List<app.content.InternalLinkPage?>? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // Wrapping StringAdapter in nullable lets a JSON null through as a null linkType.
                0 -> linkType = Adapters.nullable(Adapters.StringAdapter).resolveField(reader, customScalarAdapters)
                1 -> title = Adapters.nullable(Adapters.StringAdapter).resolveField(reader, customScalarAdapters)
                2 -> href = Adapters.nullable(Adapters.StringAdapter).resolveField(reader, customScalarAdapters)
                // The two nullable layers do different jobs. The outer one lets the whole key be
                // null, and the inner one lets single entries be null. So null gives a null list,
                // [] gives an empty list, and [{...}, null] gives a two-element list whose second
                // entry is null.
                3 -> internalLinkPages = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(InternalLinkPageAdapter, false))))
                        .resolveField(reader, customScalarAdapters)
                else -> break
            }
        }

        // No key is required, so an empty object yields a Link8 with every property null.
        return Link8(
                linkType = linkType,
                title = title,
                href = href,
                internalLinkPages = internalLinkPages
        )
    }

    /**
     * The cast throws on a null value or on anything other than a Link8.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any?) {
        value as Link8

        writer.name("linkType")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.linkType)
        writer.name("title")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.title)
        writer.name("href")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.href)
        writer.name("internalLinkPages")
        // Pages are written with the same layered adapter used for reading, so null entries keep
        // their positions in the output array.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(InternalLinkPageAdapter, false))))
                .emitResult(writer, customScalarAdapters, value.internalLinkPages as List<app.content.InternalLinkPage?>?)
    }
}
