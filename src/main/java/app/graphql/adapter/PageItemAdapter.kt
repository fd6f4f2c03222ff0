/*
 * Converts an InternalLinkPage4 between JSON and Kotlin using five string fields: uid,
 * contentTypeId, title, pageTitle and url. None of them is required and there is no missing-field
 * check, so any subset of the names, including none, gives an object with nulls for the rest.
 * emitResult writes all five names even when their values are null.
 */
package app.graphql.adapter

import app.content.InternalLinkPage4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PageItemAdapter : FieldResolver<InternalLinkPage4> {
    /**
     * The when branches in resolveField match these positions, from 0 for uid through 4 for url.
     */
    val RESPONSE_FIELDS = listOf("uid", "contentTypeId", "title", "pageTitle", "url")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): InternalLinkPage4 {
        var uid: String? = null
        var contentTypeId: String? = null
        var title: String? = null
        var pageTitle: String? = null
        var url: String? = null
        loop@ while (true) {
            // Any other index ends the loop. A repeated name keeps its last value.
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> uid = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                1 -> contentTypeId = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                2 -> title = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                3 -> pageTitle = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                4 -> url = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The constructor arguments are positional and follow the list order.
        return InternalLinkPage4(uid, contentTypeId, title, pageTitle, url)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: InternalLinkPage4) {
        val value2: InternalLinkPage4 = value
        // Fields are written in the same order as RESPONSE_FIELDS. The caller opens and closes the
        // surrounding object.
        writer.name("uid")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value2.uid)
        writer.name("contentTypeId")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value2.contentTypeId)
        writer.name("title")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value2.title)
        writer.name("pageTitle")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value2.pageTitle)
        writer.name("url")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value2.url)
    }
}
