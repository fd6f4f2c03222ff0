/*
 * Converts the same five link fields as PageLinkAdapter10 (uid, contentTypeId, title, pageTitle,
 * url) to InternalLinkPage2 and back. Both directions use NullableStringAdapter for every field,
 * so a null read from JSON is written back as null. No field is required, and none is checked for
 * presence.
 */
package app.graphql.adapter

import app.content.InternalLinkPage2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PageRefAdapter3 : FieldResolver<Any?> {
    /**
     * These are the same names as in PageLinkAdapter10, but they feed InternalLinkPage2. Position
     * i here is branch i below and constructor argument i.
     */
    val FIELD_NAMES = listOf("uid", "contentTypeId", "title", "pageTitle", "url")
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var uid: String? = null
        var contentTypeId: String? = null
        var title: String? = null
        var pageTitle: String? = null
        var url: String? = null
        while (true)
            // A duplicate field keeps its last value, and returning from inside the when is what
            // ends the while loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> uid = graphql.core.Adapters.NullableStringAdapter.decode(reader, customScalarAdapters)
                1 -> contentTypeId = graphql.core.Adapters.NullableStringAdapter.decode(reader, customScalarAdapters)
                2 -> title = graphql.core.Adapters.NullableStringAdapter.decode(reader, customScalarAdapters)
                3 -> pageTitle = graphql.core.Adapters.NullableStringAdapter.decode(reader, customScalarAdapters)
                4 -> url = graphql.core.Adapters.NullableStringAdapter.decode(reader, customScalarAdapters)
                else ->
                    return InternalLinkPage2(uid,contentTypeId,title,pageTitle,url)
            }

    }

    /**
     * All five names are written even when their values are null, so the output always contains
     * the same five keys.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any?) = with(value as InternalLinkPage2){
        writer.name("uid")
        graphql.core.Adapters.NullableStringAdapter.write(writer, customScalarAdapters, uid)
        writer.name("contentTypeId")
        graphql.core.Adapters.NullableStringAdapter.write(writer, customScalarAdapters, contentTypeId)
        writer.name("title")
        graphql.core.Adapters.NullableStringAdapter.write(writer, customScalarAdapters, title)
        writer.name("pageTitle")
        graphql.core.Adapters.NullableStringAdapter.write(writer, customScalarAdapters, pageTitle)
        writer.name("url")
        graphql.core.Adapters.NullableStringAdapter.write(writer, customScalarAdapters, url)
        Unit
    }
}
