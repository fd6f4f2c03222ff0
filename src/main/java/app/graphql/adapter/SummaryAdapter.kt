/*
 * Has the same shape as LinkAdapter19 but builds InternalLinkPage22: five optional strings, uid,
 * contentTypeId, title, pageTitle and url, read by key index and written back in list order. Every
 * field goes through the nullable string adapter, so no key is required. An empty object yields an
 * InternalLinkPage22 with all fields null.
 */
package app.graphql.adapter

import app.content.InternalLinkPage22
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object SummaryAdapter : FieldResolver<InternalLinkPage22> {
    /**
     * Index order drives the when branches below, so keep the list and the branches in step when
     * adding a key.
     */
    val RESPONSE_NAMES: List<String> = listOf("uid", "contentTypeId", "title", "pageTitle", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: ExecutionContext): InternalLinkPage22 {
        var uid: String? = null
        var contentTypeId: String? = null
        var title: String? = null
        var pageTitle: String? = null
        var url: String? = null
        while (true) {
            // Keys may arrive in any order. A key met twice keeps its later value, and the loop
            // ends at the first index outside 0 to 4.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> uid = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> contentTypeId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> pageTitle = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> url = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return InternalLinkPage22(
            uid = uid,
            contentTypeId = contentTypeId,
            title = title,
            pageTitle = pageTitle,
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: InternalLinkPage22) {
        writer.name("uid")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.uid)
        writer.name("contentTypeId")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentTypeId)
        writer.name("title")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("pageTitle")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageTitle)
        writer.name("url")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
