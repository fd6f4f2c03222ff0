/*
 * Converts a link that carries only a type and a list of internal pages to Link32 and back,
 * passing each page to PageReferenceAdapter. Reading stops at the first selectName result outside
 * 0 and 1 and returns what it has; writing emits both names in list order.
 */
package app.graphql.adapter


import app.content.InternalLinkPage32 as PageReference
import app.content.Link32
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object LinkWithPagesAdapter : FieldResolver<Any?> {
    /**
     * Index 0 is linkType and index 1 is internalLinkPages, matching the branches in resolveField.
     */
    val RESPONSE_NAMES = listOf("linkType", "internalLinkPages")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Link32 {
        var _linkType: String? = null
        var _internalLinkPages: List<PageReference?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // An absent linkType stays null, and a repeated name keeps the later value.
                0 -> _linkType = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                1 -> _internalLinkPages = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(
                    PageReferenceAdapter, false)))).resolveField(reader, customScalarAdapters) as List<PageReference?>?
                else -> return Link32(
                    linkType = _linkType,
                    internalLinkPages = _internalLinkPages
                )
            }
        }
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any?) {
        val v = value as Link32
        writer.name("linkType")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, v.linkType)
        writer.name("internalLinkPages")
        // The cast names the same type as PageReference, which is an import alias of
        // InternalLinkPage32.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PageReferenceAdapter, false)))).emitResult(writer, customScalarAdapters, v.internalLinkPages as List<app.content.InternalLinkPage32?>?)
    }
}
