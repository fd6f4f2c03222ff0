/*
 * Converts an internal page link made of five string fields (uid, contentTypeId, title, pageTitle
 * and url) to InternalLinkPage7 and back. resolveField fills whichever fields appear, in any
 * order, and returns once selectName gives no listed index; emitResult writes all five names in
 * list order. No field is required, so an empty object yields an InternalLinkPage7 with every
 * field null.
 */
package app.graphql.adapter

import app.content.InternalLinkPage7
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PageLinkAdapter : FieldResolver<Any?> {
    /**
     * The position of each name is its branch number in resolveField, from 0 for uid to 4 for url.
     */
    val RESPONSE_NAMES = listOf("uid", "contentTypeId", "title", "pageTitle", "url")

    /**
     * Declared to return Any, but the only value it ever returns is an InternalLinkPage7.
     */
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var _uid: String? = null
        var _contentTypeId: String? = null
        var _title: String? = null
        var _pageTitle: String? = null
        var _url: String? = null
        // Reads until selectName gives a result outside 0 to 4; a name seen twice keeps its later
        // value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _uid = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                1 -> _contentTypeId =
                    Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?

                2 -> _title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                3 -> _pageTitle = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                4 -> _url = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                else -> return InternalLinkPage7(
                    uid = _uid,
                    contentTypeId = _contentTypeId,
                    title = _title,
                    pageTitle = _pageTitle,
                    url = _url
                )
            }
        }
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any?) {
        // Anything other than an InternalLinkPage7 fails this cast with a ClassCastException.
        val v = value as InternalLinkPage7
        writer.name("uid")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, v.uid)
        writer.name("contentTypeId")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, v.contentTypeId)
        writer.name("title")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, v.title)
        writer.name("pageTitle")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, v.pageTitle)
        writer.name("url")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, v.url)
    }
}
