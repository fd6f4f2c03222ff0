/*
 * Reads and writes InternalLinkPageFull, which holds five strings: uid, contentTypeId, title,
 * pageTitle and url. resolveField matches each incoming name against RESPONSE_KEYS and fills the
 * matching variable. emitResult writes all five keys back in the same order, whether or not a
 * value is null.
 */
package app.graphql.adapter

import app.content.InternalLinkPageFull
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PageLinkAdapter7 : FieldResolver<Any> {
    /**
     * The index order here drives the when branches 0 to 4. Unlike AssetAdapter, the key is
     * spelled contentTypeId, so the two adapters do not share that JSON name.
     */
    val RESPONSE_KEYS = listOf("uid", "contentTypeId", "title", "pageTitle", "url")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var uid: String? = null
        var contentTypeId: String? = null
        var title: String? = null
        var pageTitle: String? = null
        var url: String? = null
        // Every value is read with NullableStringAdapter and no missing-field check follows. An
        // empty object therefore gives an InternalLinkPageFull of five nulls.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> uid = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                1 -> contentTypeId = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                2 -> title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                3 -> pageTitle = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                4 -> url = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                else -> break
            }
        }
        return InternalLinkPageFull(uid, contentTypeId, title, pageTitle, url)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        value as InternalLinkPageFull

        writer.name("uid")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.uid)
        writer.name("contentTypeId")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.contentTypeId)
        writer.name("title")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.title)
        writer.name("pageTitle")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.pageTitle)
        writer.name("url")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.url)
    }
}
