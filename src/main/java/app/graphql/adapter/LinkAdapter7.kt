/*
 * Converts a link object with a type, title, href and a list of internal pages to
 * InternalLinkVariant and back. Reading collects the four fields in any order and returns once no
 * further listed name matches; writing emits them in RESPONSE_NAMES order. Each page goes through
 * ContentRefAdapter3.
 */
package app.graphql.adapter


import app.content.InternalLinkPage2Summary as ContentRef
import app.content.InternalLinkVariant
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object LinkAdapter7 : FieldResolver<Any?> {
    /**
     * Positions match the branches in resolveField: 0 linkType, 1 title, 2 href, 3
     * internalLinkPages.
     */
    val RESPONSE_NAMES = listOf("linkType", "title", "href", "internalLinkPages")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var _linkType: String? = null
        var _title: String? = null
        var _href: String? = null
        var _internalLinkPages: List<ContentRef?>? = null
        // A field absent from the JSON stays null in the result, and a repeated name keeps its
        // last value.
        while (true) {
            // Any result outside 0 to 3 returns the InternalLinkVariant built from what was read
            // so far.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _linkType = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                1 -> _title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                2 -> _href = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                3 -> _internalLinkPages =
                    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(
                        ContentRefAdapter3, false)))).resolveField(reader, customScalarAdapters) as List<ContentRef?>?

                else -> return InternalLinkVariant(
                    internalLinkPages = _internalLinkPages,
                    linkType = _linkType,
                    title = _title,
                    href = _href
                )
            }
        }
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any?) {
        // Anything other than an InternalLinkVariant fails this cast with a ClassCastException.
        val v = value as InternalLinkVariant
        writer.name("linkType")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, v.linkType)
        writer.name("title")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, v.title)
        writer.name("href")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, v.href)
        writer.name("internalLinkPages")
        // The page list may be null and so may each entry; non-null entries are written by
        // ContentRefAdapter3.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ContentRefAdapter3, false))))
            .emitResult(writer, customScalarAdapters, v.internalLinkPages)
    }
}
