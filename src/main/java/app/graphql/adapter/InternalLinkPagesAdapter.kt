/*
 * Converts an object holding a single internalLinkPages list to InternalLinks and back, handing
 * each page in the list to PageTitleAdapter2.
 */
package app.graphql.adapter


import app.content.InternalLinkPageTitle as PageTitle
import app.content.InternalLinks
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object InternalLinkPagesAdapter : FieldResolver<Any?> {
    val RESPONSE_NAMES = listOf("internalLinkPages")

    /**
     * Returns as soon as selectName gives anything but 0, so a missing list leaves
     * internalLinkPages null.
     */
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): InternalLinks? {
        var _internalLinkPages: List<PageTitle?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The list itself and each page in it may be null; for example [null, {...}] keeps
                // a null first entry.
                0 -> _internalLinkPages =
                    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PageTitleAdapter2, false)))).resolveField(reader, customScalarAdapters) as List<PageTitle?>?

                else -> return InternalLinks(internalLinkPages = _internalLinkPages)
            }
        }
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any?) {
        val v = value as InternalLinks
        writer.name("internalLinkPages")
            // Uses the same nested adapter that reading uses, so a null list and null entries are
            // both accepted.
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj( PageTitleAdapter2, false)))).emitResult(
                writer, customScalarAdapters, v.internalLinkPages)
    }
}
