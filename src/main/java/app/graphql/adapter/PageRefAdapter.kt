/*
 * Maps a page reference with optional "uid", "contentTypeId" and "pageTitle" strings to
 * InternalLinkPageSummary2, and writes it back as the same three pairs.
 */
package app.graphql.adapter

import app.content.InternalLinkPageSummary2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PageRefAdapter : FieldResolver<InternalLinkPageSummary2> {
    /**
     * Each name's index in this list is the selectName result that a branch below matches, so the
     * two must be kept in the same order.
     */
    val RESPONSE_NAMES = listOf("uid", "contentTypeId", "pageTitle")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): InternalLinkPageSummary2 {
        var _uid: String? = null
        var _contentTypeId: String? = null
        var _pageTitle: String? = null
        // No field is required: keys may come in any order, absent ones stay null, and a repeated
        // key keeps its last value. {"uid": "a1"} gives InternalLinkPageSummary2(uid = "a1",
        // contentTypeId = null, pageTitle = null).
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _uid = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                1 -> _contentTypeId = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                2 -> _pageTitle = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                else -> break
            }
        }
        return InternalLinkPageSummary2(
          uid = _uid,
          contentTypeId = _contentTypeId,
          pageTitle = _pageTitle
        )
    }

    override fun emitResult(
        writer: JsonWriter,
        customScalarAdapters: ExecutionContext,
        value: InternalLinkPageSummary2
    ) {
        // All three names are written every time, null values included.
        writer.name("uid")
        Adapters.NullableStringAdapter.emitResult(writer,customScalarAdapters, value.uid)
        writer.name("contentTypeId")
        Adapters.NullableStringAdapter.emitResult(writer,customScalarAdapters, value.contentTypeId)
        writer.name("pageTitle")
        Adapters.NullableStringAdapter.emitResult(writer,customScalarAdapters, value.pageTitle)
    }
}
