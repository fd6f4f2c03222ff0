/*
 * Maps a linked page with uid, contentTypeId, title, pageTitle and url to and from
 * InternalLinkPage. Every field is read with the nullable string adapter, so any key may be absent
 * or null and the result simply holds null there. fromJson stops at the first index outside 0 to
 * 4, and toJson always writes all five keys in list order, nulls included.
 */
package app.graphql.adapter

import app.content.InternalLinkPage
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object LinkAdapter19 : FieldResolver<InternalLinkPage> {
    /**
     * SummaryAdapter uses these same five names in the same order. selectName's index picks the
     * branch, so this list and the when branches must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("uid", "contentTypeId", "title", "pageTitle", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: ExecutionContext): InternalLinkPage {
        var uid: String? = null
        var contentTypeId: String? = null
        var title: String? = null
        var pageTitle: String? = null
        var url: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> uid = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> contentTypeId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> pageTitle = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> url = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Example: {"url":"/a","title":"T"} yields InternalLinkPage(uid=null, contentTypeId=null,
        // title="T", pageTitle=null, url="/a").
        return InternalLinkPage(
            uid = uid,
            contentTypeId = contentTypeId,
            title = title,
            pageTitle = pageTitle,
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: InternalLinkPage) {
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
