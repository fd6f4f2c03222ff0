/*
 * Converts a link object with optional linkType, title and href strings into ExternalLink and
 * back, with no nested objects.
 */
package app.graphql.adapter

import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import app.content.ExternalLink
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LinkAdapter15 : FieldResolver<ExternalLink> {

    val RESPONSE_KEYS = listOf("linkType", "title", "href")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): ExternalLink {
        var linkType: String? = null
        var title: String? = null
        var href: String? = null

        loop@ while (true) {
            // Each index maps to one key in RESPONSE_KEYS, and any other result ends the scan.
            // Absent keys leave their field null, and a repeated key overwrites the earlier value.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> linkType = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                1 -> title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                2 -> href = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // ExternalLink takes the three values positionally, in the same order as RESPONSE_KEYS.
        return ExternalLink(linkType, title, href)
    }

    /**
     * All three names are written even when their values are null.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: ExternalLink) {
        writer.name("linkType")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.linkType)
        writer.name("title")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.title)
        writer.name("href")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.href)
    }
}
