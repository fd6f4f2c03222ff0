/*
 * Converts a JSON object with the keys "uid" and "contentTypeId" into an InternalLinkPageSummary,
 * and writes one back out as the same two name/value pairs. Both fields are nullable strings, so a
 * missing key leaves its field null instead of failing.
 */
package app.graphql.adapter

import app.content.InternalLinkPageSummary
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ContentRefAdapter : FieldResolver<InternalLinkPageSummary> {
    /**
     * Each name's position in this list is the index selectName returns, so the list must stay in
     * step with the branches of the when below.
     */
    val RESPONSE_NAMES = listOf("uid", "contentTypeId")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): InternalLinkPageSummary {
        var _uid: String? = null
        var _contentTypeId: String? = null
        while (true) {
            // Any result other than 0 or 1 ends the loop, and a key seen twice keeps its last
            // value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _uid = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                1 -> _contentTypeId = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                else -> break
            }
        }
        return InternalLinkPageSummary(
          uid = _uid,
          contentTypeId = _contentTypeId
        )
    }

    override fun emitResult(
        writer: JsonWriter,
        customScalarAdapters: ExecutionContext,
        value: InternalLinkPageSummary
    ) {
        writer.name("uid")
        Adapters.NullableStringAdapter.emitResult(writer,customScalarAdapters, value.uid)
        writer.name("contentTypeId")
        Adapters.NullableStringAdapter.emitResult(writer,customScalarAdapters, value.contentTypeId)
    }
}
