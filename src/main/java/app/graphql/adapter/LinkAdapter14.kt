/*
 * Maps a link object with four optional fields to and from Link12. resolveField reads linkType,
 * title and href as nullable strings. It reads internalLinkPages as a nullable list of nullable
 * pages decoded by PageLinkAdapter6. Nothing is required, so missing keys stay null, and
 * emitResult writes all four keys in RESPONSE_NAMES order.
 */
package app.graphql.adapter

import app.content.InternalLinkPage2
import app.content.Link12
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object LinkAdapter14 : FieldResolver<Link12> {
    val RESPONSE_NAMES = listOf("linkType", "title", "href", "internalLinkPages")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Link12 {
        var linkType: String? = null
        var title: String? = null
        var href: String? = null
        var internalLinkPages: List<InternalLinkPage2?>? = null

        while (true) {
            // For example, a key "href" gives index 2 and is read into href; the loop stops once
            // selectName returns anything outside 0 to 3.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> linkType = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                1 -> title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                2 -> href = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                3 -> internalLinkPages = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PageLinkAdapter6, false)))).resolveField(reader, customScalarAdapters) as List<InternalLinkPage2?>?
                else -> break
            }
        }

        // Named arguments keep the three string fields in their right places even if Link12's
        // parameter order differs from the key order.
        return Link12(internalLinkPages = internalLinkPages, linkType = linkType, title = title, href = href)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Link12) {
        writer.name("linkType")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.linkType)

        writer.name("title")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.title)

        writer.name("href")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.href)

        writer.name("internalLinkPages")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PageLinkAdapter6, false)))).emitResult(writer, customScalarAdapters, value.internalLinkPages)
    }
}
