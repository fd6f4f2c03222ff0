/*
 * Maps a JSON object with linkType, title and href keys to an ExternalLink3 and writes it back in
 * that key order; all three are optional strings.
 */
package app.graphql.adapter

import app.content.ExternalLink3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object LinkAdapter4 : FieldResolver<ExternalLink3> {
    val fieldNames = listOf("linkType", "title", "href")
    override fun decode(reader: JsonReader, customScalarAdapters: ExecutionContext): ExternalLink3 {
        var linkType: String? = null
        var title: String? = null
        var href: String? = null

        // selectName dispatches by name, so input order is free. Absent keys stay null, and a
        // repeated key keeps its last value.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> linkType = Adapters.NullableStringAdapter.decode(reader, customScalarAdapters) as String?
                1 -> title = Adapters.NullableStringAdapter.decode(reader, customScalarAdapters) as String?
                2 -> href = Adapters.NullableStringAdapter.decode(reader, customScalarAdapters) as String?
                else -> break
            }
        }
        // linkType, title and href are passed by position and must stay in this order. All three
        // are String?, so a swap would still compile.
        return ExternalLink3(linkType, title, href)
    }

    override fun encode(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: ExternalLink3) {
        val stringAdapter = Adapters.NullableStringAdapter
        writer.name("linkType")
        stringAdapter.encode(writer, customScalarAdapters, value.linkType)
        writer.name("title")
        stringAdapter.encode(writer, customScalarAdapters, value.title)
        writer.name("href")
        stringAdapter.encode(writer, customScalarAdapters, value.href)
    }
}
