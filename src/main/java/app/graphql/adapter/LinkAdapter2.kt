/*
 * Reads and writes a link as a Link3; the link holds an optional type, title, href and an optional
 * list of internal pages. InternalLinkPage4 is imported as PageItem. Page entries go through
 * PageItemAdapter as a nullable list of nullable objects on both the read and the write path. When
 * building Link3 the list is cast to a list of app.content.InternalLinkPage42, and when writing it
 * is cast back to InternalLinkPage4. Both are generic casts, so the entries themselves are not
 * inspected.
 */
package app.graphql.adapter

import app.content.Link3
import app.content.InternalLinkPage4 as PageItem
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import graphql.core.list
import graphql.core.nullable
import graphql.core.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LinkAdapter2 : FieldResolver<Any> {

    /**
     * The position of each name is its branch number in resolveField's when.
     */
    val RESPONSE_NAMES = listOf(
        "linkType",
        "title",
        "href",
        "internalLinkPages"
    )

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var linkType: String? = null
        var title: String? = null
        var href: String? = null
        var internalLinkPages: List<PageItem?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> linkType = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                1 -> title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                2 -> href = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                3 -> internalLinkPages = nullable(list(adapter = nullable(obj(adapter = PageItemAdapter))))
                    .resolveField(reader, customScalarAdapters)
                else -> {
                    // Reached when selectName returns no listed index. All four fields are
                    // optional, so a link object with none of them gives a Link3 whose fields are
                    // all null.
                    return Link3(title = title,
                        href = href,
                        linkType = linkType,
                        internalLinkPages = internalLinkPages as List<app.content.InternalLinkPage42>?)
                }
            }
        }
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        // emitResult writes the four names in RESPONSE_NAMES order, emitting null for absent
        // values instead of skipping them.
        val link3 = value as Link3
        writer.name("linkType")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, link3.linkType)
        writer.name("title")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, link3.title)
        writer.name("href")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, link3.href)
        writer.name("internalLinkPages")
        nullable(list(adapter = nullable(obj(adapter = PageItemAdapter))))
            .emitResult(writer, customScalarAdapters, link3.internalLinkPages as List<app.content.InternalLinkPage4?>?)
    }
}
