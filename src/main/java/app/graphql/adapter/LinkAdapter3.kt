/*
 * Converts a link object into LinkButton and back. The three text fields are read as nullable
 * strings. internalLinkPages is read as an optional list whose entries may also be null, and
 * PageLinkAdapter decodes each entry. Writing uses the same four keys in the order of
 * RESPONSE_KEYS.
 */
package app.graphql.adapter

import app.content.LinkButton
import app.content.InternalLinkPage7 as LinkButton2
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LinkAdapter3 : FieldResolver<Any> {
    val RESPONSE_KEYS: List<String> = listOf("linkType", "title", "href", "internalLinkPages")
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var linkType: String? = null
        var title: String? = null
        var href: String? = null
        var internalLinkPages: List<LinkButton2>? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> linkType = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                1 -> title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                2 -> href = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                3 -> internalLinkPages = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(
                        PageLinkAdapter, false)))).resolveField(reader, customScalarAdapters) as List<LinkButton2>?
                else -> break
            }
        }
        // LinkButton takes internalLinkPages first, ahead of the three strings, unlike the key
        // order in RESPONSE_KEYS.
        return LinkButton(internalLinkPages, linkType, title, href)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        val value = value as LinkButton
        writer.name("linkType")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.linkType)
        writer.name("title")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.title)
        writer.name("href")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.href)
        writer.name("internalLinkPages")
        // The same four-layer chain as in resolveField is built again here, so a list read by this
        // adapter is written back in the same shape.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(
            PageLinkAdapter, false)))).emitResult(writer, customScalarAdapters, value.internalLinkPages)
    }
}
