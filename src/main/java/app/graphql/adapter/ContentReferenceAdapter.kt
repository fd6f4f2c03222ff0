/*
 * Maps a three-key JSON object (uid, contentTypeId, pageTitle) to an InternalLinkPageReference and
 * writes it back with the same keys; every field is optional and goes through the nullable string
 * adapter.
 */
package app.graphql.adapter

import app.content.InternalLinkPageReference
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ContentReferenceAdapter : FieldResolver<InternalLinkPageReference> {
    val fieldNames = listOf("uid", "contentTypeId", "pageTitle")
    override fun decode(reader: JsonReader, customScalarAdapters: ExecutionContext): InternalLinkPageReference {
        var uid: String? = null
        var contentTypeId: String? = null
        var pageTitle: String? = null
        // Keys are matched by name, so their input order does not matter. A key that never appears
        // leaves its value null, and the loop ends on the first selectName result outside 0 to 2.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> uid = Adapters.NullableStringAdapter.decode(reader, customScalarAdapters) as String?
                1 -> contentTypeId = Adapters.NullableStringAdapter.decode(reader, customScalarAdapters) as String?
                2 -> pageTitle = Adapters.NullableStringAdapter.decode(reader, customScalarAdapters) as String?
                else -> break
            }
        }
        // The arguments are passed by position, so they map onto the constructor's first three
        // parameters in this order. Because all three are String? values, swapping two would still
        // compile but would swap the strings.
        return InternalLinkPageReference(uid, contentTypeId, pageTitle)
    }

    override fun encode(
        writer: JsonWriter,
        customScalarAdapters: ExecutionContext,
        value: InternalLinkPageReference
    ) {
        val stringAdapter = Adapters.NullableStringAdapter
        writer.name("uid")
        stringAdapter.encode(writer, customScalarAdapters, value.uid)
        writer.name("contentTypeId")
        stringAdapter.encode(writer, customScalarAdapters, value.contentTypeId)
        writer.name("pageTitle")
        stringAdapter.encode(writer, customScalarAdapters, value.pageTitle)
    }
}
