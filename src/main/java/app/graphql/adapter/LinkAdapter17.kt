/*
 * Converts a link JSON object to and from Button, imported as Button3; the object has three
 * optional strings and an optional list of page references. D reads keys through selectName and
 * builds Button3 when the object ends, and i writes the keys in fieldNames order. Page references
 * go through PageRefAdapter3, wrapped as a nullable list of nullable objects, so the list itself
 * and any of its entries may be null.
 */
package app.graphql.adapter

import app.content.Button as Button3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object LinkAdapter17 : a_2<Any> {
    val fieldNames = listOf(
        "linkType",
        "title",
        "href",
        "internalLinkPages",
    )

    override fun D(reader: JsonReader, customScalarAdapters: j_2): Any {
        var linkType: String? = null
        var title: String? = null
        var href: String? = null
        var internalLinkPages: List<Any?>? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> linkType = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                1 -> title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                2 -> href = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                // The composed adapter accepts a null list, so "internalLinkPages": null leaves
                // the property null, and a two-entry list whose first item is null keeps that null
                // entry beside the decoded page.
                3 -> internalLinkPages = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PageRefAdapter3, false)))).D(reader, customScalarAdapters)
                else -> return Button3(
                    internalLinkPages = internalLinkPages,
                    linkType = linkType,
                    title = title,
                    href = href,
                )
            }
        }
    }

    override fun i(
        writer: JsonWriter,
        customScalarAdapters: j_2,
        value: Any,
    ) {
        value as Button3
        writer.name("linkType")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.linkType)
        writer.name("title")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.title)
        writer.name("href")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.href)
        writer.name("internalLinkPages")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PageRefAdapter3, false)))).i(writer, customScalarAdapters, value.internalLinkPages)
    }
}
