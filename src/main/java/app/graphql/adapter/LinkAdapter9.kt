/*
 * Converts a link object with linkType, title and href to ExternalLink2 and back. All three keys
 * are optional strings. Both directions use the nullable string adapter, so a null property is
 * read from and written as JSON null.
 */
package app.graphql.adapter

import app.content.ExternalLink2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

internal object LinkAdapter9 : FieldResolver<Any?> {
    /**
     * The index of each name here selects the matching branch in resolveField.
     */
    val fieldNames: List<String> = listOf("linkType", "title", "href")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var linkType: String? = null
        var title: String? = null
        var href: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // A JSON null or an absent key leaves the property null, so {"href": "/x"} yields
                // linkType and title null.
                0 -> linkType = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                1 -> title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                2 -> href = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                else -> break
            }
        }

        // No key is required, so an empty object still yields an ExternalLink2.
        return ExternalLink2(
                linkType = linkType,
                title = title,
                href = href
        )
    }

    /**
     * The cast throws if value is null or not an ExternalLink2.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any?) {
        value as ExternalLink2

        writer.name("linkType")
        // Because the writer also uses the nullable adapter, a null linkType is written out
        // instead of being rejected.
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.linkType)
        writer.name("title")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.title)
        writer.name("href")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.href)
    }
}
