/*
 * Uses the same three-key layout as ContentReferenceAdapter (uid, contentTypeId and pageTitle, all
 * optional strings), but decode produces an InternalLinkPage32 and encode consumes one.
 */
package app.graphql.adapter

import app.content.InternalLinkPage32
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PageReferenceAdapter : FieldResolver<InternalLinkPage32> {
    val fieldNames = listOf("uid", "contentTypeId", "pageTitle")
    override fun decode(reader: JsonReader, customScalarAdapters: ExecutionContext): InternalLinkPage32 {
        var uid: String? = null
        var contentTypeId: String? = null
        var pageTitle: String? = null
        // Each recognised key is read by its fieldNames index, and any other selectName result
        // ends the loop. A key that is never seen leaves its variable null, so an object
        // containing none of the three keys yields InternalLinkPage32(null, null, null).
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> uid = Adapters.NullableStringAdapter.decode(reader, customScalarAdapters) as String?
                1 -> contentTypeId = Adapters.NullableStringAdapter.decode(reader, customScalarAdapters) as String?
                2 -> pageTitle = Adapters.NullableStringAdapter.decode(reader, customScalarAdapters) as String?
                else -> break
            }
        }
        return InternalLinkPage32(uid, contentTypeId, pageTitle)
    }

    /**
     * All three names are always written in fieldNames order, whether or not each value is null.
     */
    override fun encode(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: InternalLinkPage32) {
        val stringAdapter = Adapters.NullableStringAdapter
        writer.name("uid")
        stringAdapter.encode(writer, customScalarAdapters, value.uid)
        writer.name("contentTypeId")
        stringAdapter.encode(writer, customScalarAdapters, value.contentTypeId)
        writer.name("pageTitle")
        stringAdapter.encode(writer, customScalarAdapters, value.pageTitle)
    }
}
