/*
 * Wraps an optional search result page in SearchData, passing the nested object to
 * SearchResultPageAdapter in both directions.
 */
package app.graphql.adapter

import app.content.SearchData
import app.content.SearchPage
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SearchAdapter : Adapter<Any> {

    val RESPONSE_NAMES =
        listOf("search")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var search: SearchPage? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(false) reads the page as a nested object without buffering, and nullable()
                // turns a JSON null into a null SearchPage. If "search" is absent entirely, the
                // local stays null.
                0 -> search = SearchResultPageAdapter
                    .obj(false)
                    .nullable()
                    .fromJson(reader, customScalarAdapters) as SearchPage?
                else -> break
            }
        }
        return SearchData(search = search)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any,
    ) {
        value as SearchData
        writer.name("search")
        // The same wrapper chain is needed here so the written JSON nests the page the way
        // fromJson expects.
        SearchResultPageAdapter
            .obj(false)
            .nullable()
            .toJson(writer, customScalarAdapters, value.search)
    }
}
