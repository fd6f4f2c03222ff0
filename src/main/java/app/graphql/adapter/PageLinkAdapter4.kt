/*
 * Converts between a JSON object and an InternalLinkPage1Summary of five strings. Each string is
 * read and written with the nullable string adapter, so no key is required and a null or absent
 * key leaves its field null. emitResult writes all five keys in FIELD_NAMES order.
 */
package app.graphql.adapter

import app.content.InternalLinkPage1Summary
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PageLinkAdapter4 : FieldResolver<Any> {

    /** Field names; the index of a name selects its branch in [resolveField]. */
    val FIELD_NAMES = listOf("uid", "contentTypeId", "title", "pageTitle", "url");

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): InternalLinkPage1Summary {

        var uid: String? = null
        var contentTypeId: String? = null
        var title: String? = null
        var pageTitle: String? = null
        var url: String? = null

        // Keys are matched by their position in FIELD_NAMES whatever order they appear in. For
        // example, {"url":"/a","uid":"1"} sets url on index 4 and then uid on index 0.
        while (true) {

            when (reader.selectName(PageLinkAdapter4.FIELD_NAMES)) {

                0 -> uid = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                1 -> contentTypeId = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                2 -> title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                3 -> pageTitle = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                4 -> url = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                else -> break

            }
        }
        // No check follows the loop because every field is optional. An empty object gives a
        // result with all five values null.
        return InternalLinkPage1Summary(uid, contentTypeId, title, pageTitle, url)

    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {

        // The cast throws ClassCastException before anything is written if value is not an
        // InternalLinkPage1Summary.
        value as InternalLinkPage1Summary

        writer.name("uid");
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.uid);

        writer.name("contentTypeId");
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.contentTypeId);

        writer.name("title");
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.title);

        writer.name("pageTitle");
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.pageTitle);

        writer.name("url");
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.url);

    }

}
