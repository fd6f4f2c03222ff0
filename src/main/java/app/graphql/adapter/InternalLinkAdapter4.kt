/*
 * Converts an internal link object into Link9 and back. The object has a link type, a title, an
 * href and a list of linked pages, and every field is optional. The pages list is read and written
 * entry by entry through PageLinkAdapter4.
 */
package app.graphql.adapter

import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import app.content.Link9
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object InternalLinkAdapter4 : FieldResolver<Link9> {

    val RESPONSE_KEYS = listOf("linkType", "title", "href", "internalLinkPages")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Link9 {
        var linkType: String? = null
        var title: String? = null
        var href: String? = null
        var internalLinkPages: List<Any?>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> linkType = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                1 -> title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                2 -> href = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                // The list itself and each entry may be null, so null entries stay in place rather
                // than being dropped.
                3 -> internalLinkPages =
                    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PageLinkAdapter4, false)))).resolveField(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // internalLinkPages is passed first here, although it is last among the keys. The
        // arguments are positional, so this order has to match Link9's constructor.
        return Link9(internalLinkPages, linkType, title, href)
    }

    /**
     * Writing follows the key order, so the pages list comes last in the output even though it is
     * the first constructor argument.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Link9) {
        writer.name("linkType")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.linkType)
        writer.name("title")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.title)
        writer.name("href")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.href)
        writer.name("internalLinkPages")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PageLinkAdapter4, false)))).emitResult(writer, customScalarAdapters, value.internalLinkPages)
    }
}
