/*
 * Reads a JSON object with five string fields into InternalLinkPage1 and writes one back.
 * resolveField keeps asking the reader for the next name in FIELD_NAMES, stores each value by the
 * matched index, and returns when no listed name is left. emitResult casts its argument and emits
 * the five pairs inside an object opened by the caller.
 */
package app.graphql.adapter

import app.content.InternalLinkPage1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ContentAdapter3 : FieldResolver<Any> {
    /**
     * List positions 0 to 4 are the branch numbers in resolveField, so the two must change
     * together.
     */
    val FIELD_NAMES =
        listOf(
            "uid",
            "contentTypeId",
            "title",
            "pageTitle",
            "url",
        )

    override fun resolveField(
        reader: JsonReader,
        customScalarAdapters: ExecutionContext,
    ): InternalLinkPage1 {
        // All five start as null and stay null when their name is missing. A name that appears
        // twice keeps its last value.
        var uid: String? = null
        var contentTypeId: String? = null
        var title: String? = null
        var pageTitle: String? = null
        var url: String? = null

        while (true) {
            // For {"url":"/a","uid":"7"} the matches are 4 then 0, giving uid 7 and url /a, with
            // contentTypeId, title and pageTitle null.
            when (reader.selectName(FIELD_NAMES)) {
                0 ->
                    uid =
                        Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                1 ->
                    contentTypeId =
                        Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                2 ->
                    title =
                        Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                3 ->
                    pageTitle =
                        Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                4 ->
                    url =
                        Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                else ->
                    return InternalLinkPage1(
                        uid = uid,
                        contentTypeId = contentTypeId,
                        title = title,
                        pageTitle = pageTitle,
                        url = url,
                    )
            }
        }
    }

    override fun emitResult(
        writer: JsonWriter,
        customScalarAdapters: ExecutionContext,
        value: Any,
    ) {
        // A value that is not an InternalLinkPage1 makes this cast throw ClassCastException before
        // anything is written.
        val result = value as InternalLinkPage1

        // The write order matches FIELD_NAMES, and every value, null or not, is written through
        // StringAdapter.
        writer.name("uid")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, result.uid)
        writer.name("contentTypeId")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, result.contentTypeId)
        writer.name("title")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, result.title)
        writer.name("pageTitle")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, result.pageTitle)
        writer.name("url")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, result.url)
    }
}
