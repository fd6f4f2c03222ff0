/*
 * Converts a JSON object describing a linked page into InternalLinkPage1Info and back. Its five
 * fields, uid, content type id, title, page title and url, are all optional strings. fromJson
 * keeps one local per field, assigns it when selectName reports that field's index, and stops at
 * the first result outside 0 to 4. toJson writes the five names in the same order as
 * RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.content.InternalLinkPage1Info
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ContentItemAdapter : Adapter<Any> {

    /**
     * Each entry's index is the branch number in fromJson, so adding or reordering a name means
     * renumbering the when branches to match.
     */
    val RESPONSE_NAMES =
        listOf("uid", "contentTypeId", "title", "pageTitle", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var uid: String? = null
        var contentTypeId: String? = null
        var title: String? = null
        var pageTitle: String? = null
        var url: String? = null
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
        // Fields missing from the JSON stay null. For example, an object with only "url" produces
        // an InternalLinkPage1Info whose other four properties are null.
        return InternalLinkPage1Info(
            uid = uid,
            contentTypeId = contentTypeId,
            title = title,
            pageTitle = pageTitle,
            url = url
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any,
    ) {
        value as InternalLinkPage1Info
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
