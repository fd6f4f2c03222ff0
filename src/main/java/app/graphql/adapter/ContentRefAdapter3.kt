/*
 * Maps the five optional string fields uid, contentTypeId, title, pageTitle and url between JSON
 * and InternalLinkPage2Summary. LinkDataAdapter2 imports this adapter under the name
 * ContentTypeRefAdapter to read each element of its internalLinkPages list. fromJson gathers the
 * fields in whatever order they arrive. toJson emits all five names and writes JSON null for any
 * that are null.
 */
package app.graphql.adapter

import app.content.InternalLinkPage2Summary
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ContentRefAdapter3 : Adapter<Any> {

    val RESPONSE_NAMES =
        listOf("uid", "contentTypeId", "title", "pageTitle", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var uid: String? = null
        var contentTypeId: String? = null
        var title: String? = null
        var pageTitle: String? = null
        var url: String? = null
        // The loop ends only when selectName returns an index with no branch, such as -1. Until
        // then, each recognised name is read with NullableStringAdapter, so a JSON null simply
        // stores null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> uid = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                1 -> contentTypeId =
                    NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                3 -> pageTitle =
                    NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                4 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                else -> break
            }
        }
        return InternalLinkPage2Summary(uid = uid,
            contentTypeId = contentTypeId,
            title = title,
            pageTitle = pageTitle,
            url = url)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any,
    ) {
        // This cast throws for any other type, so callers must pass an InternalLinkPage2Summary.
        value as InternalLinkPage2Summary
        writer.name("uid")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.uid)
        writer.name("contentTypeId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentTypeId)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("pageTitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageTitle)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
