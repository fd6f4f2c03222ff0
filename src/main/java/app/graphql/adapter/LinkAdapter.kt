/*
 * Converts between Link2 and a JSON object of four optional keys. One of them, internalLinkPages,
 * is an array of page objects that PageLinkAdapter10 handles entry by entry. emitResult writes the
 * keys in RESPONSE_NAMES order, and resolveField matches them by their index in that list.
 */
package app.graphql.adapter

import app.content.Link2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

internal object LinkAdapter : FieldResolver<Any> {
    override fun emitResult(writer: JsonWriter, scalars: ExecutionContext, value: Any) {
        val currencyPayload = value as Link2
        writer.name("linkType")
        Adapters.NullableStringAdapter.emitResult(writer, scalars, currencyPayload.linkType)
        writer.name("title")
        Adapters.NullableStringAdapter.emitResult(writer, scalars, currencyPayload.title)
        writer.name("href")
        Adapters.NullableStringAdapter.emitResult(writer, scalars, currencyPayload.href)
        // Nullable at both levels, so a null array is written as null for the whole key and null
        // entries inside it are written as null elements.
        writer.name("internalLinkPages")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PageLinkAdapter10)))).emitResult(
            writer,
            scalars,
            currencyPayload.internalLinkPages,
        )
    }

    internal val RESPONSE_NAMES = listOf(
        "linkType",
        "title",
        "href",
        "internalLinkPages",
    )

    /**
     * No key is required, so an empty object gives a Link2 with all four fields null. Each match
     * is stored in its local, with a repeated key overwriting the earlier one. The first
     * selectName result outside 0..3 returns the value.
     */
    override fun resolveField(reader: JsonReader, scalars: ExecutionContext): Any {
        var linkType: String? = null
        var title: String? = null
        var href: String? = null
        var internalLinkPages: List<Any?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> linkType = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                1 -> title = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                2 -> href = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                3 -> internalLinkPages = Adapters.nullable(
                    Adapters.list(
                        Adapters.nullable(Adapters.obj(PageLinkAdapter10)),
                    ),
                ).resolveField(reader, scalars) as List<Any?>?
                else -> return Link2(
                    linkType = linkType,
                    title = title,
                    href = href,
                    internalLinkPages = internalLinkPages,
                )
            }
        }
    }
}
