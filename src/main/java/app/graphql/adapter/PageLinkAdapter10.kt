/*
 * Maps an internal link page object (uid, contentTypeId, title, pageTitle, url) to
 * InternalLinkPage3 and back. resolveField decodes all five fields with NullableStringAdapter, so
 * an absent or null field becomes a null property. It returns the value as soon as no more known
 * fields remain. emitResult writes the five fields in the same order using StringAdapter.
 */
package app.graphql.adapter

import app.content.InternalLinkPage3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PageLinkAdapter10 : FieldResolver<Any?> {
    /**
     * The index in this list equals both the when branch number and the InternalLinkPage3 argument
     * position; for example, title is 2 in each.
     */
    val FIELD_NAMES = listOf("uid", "contentTypeId", "title", "pageTitle", "url")
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var uid: String? = null
        var contentTypeId: String? = null
        var title: String? = null
        var pageTitle: String? = null
        var url: String? = null
        while (true)
            // Fields can arrive in any order, such as url before uid. Each lands in its own local,
            // and the constructor call fixes the final order.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> uid = graphql.core.Adapters.NullableStringAdapter.decode(reader, customScalarAdapters)
                1 -> contentTypeId = graphql.core.Adapters.NullableStringAdapter.decode(reader, customScalarAdapters)
                2 -> title = graphql.core.Adapters.NullableStringAdapter.decode(reader, customScalarAdapters)
                3 -> pageTitle = graphql.core.Adapters.NullableStringAdapter.decode(reader, customScalarAdapters)
                4 -> url = graphql.core.Adapters.NullableStringAdapter.decode(reader, customScalarAdapters)
                else ->
                    return InternalLinkPage3(uid,contentTypeId,title,pageTitle,url)
            }

    }

    /**
     * Names are written in FIELD_NAMES order, whatever order they were read in.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any?) = with(value as InternalLinkPage3){
        writer.name("uid")
        graphql.core.Adapters.StringAdapter.write(writer, customScalarAdapters, uid)
        writer.name("contentTypeId")
        graphql.core.Adapters.StringAdapter.write(writer, customScalarAdapters, contentTypeId)
        writer.name("title")
        graphql.core.Adapters.StringAdapter.write(writer, customScalarAdapters, title)
        writer.name("pageTitle")
        graphql.core.Adapters.StringAdapter.write(writer, customScalarAdapters, pageTitle)
        writer.name("url")
        graphql.core.Adapters.StringAdapter.write(writer, customScalarAdapters, url)
        Unit

    }
}
