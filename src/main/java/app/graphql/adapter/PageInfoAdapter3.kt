/*
 * Maps a paging object of three optional integers, totalCount, offset and pageSize, to PageInfo2
 * and writes it back with the same keys in the same order. D fills locals from selectName matches
 * and returns when the object has no more names.
 */
package app.graphql.adapter

import app.content.PageInfo2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object PageInfoAdapter3 : a_2<Any> {
    val fieldNames = listOf(
        "totalCount",
        "offset",
        "pageSize",
    )

    override fun D(reader: JsonReader, customScalarAdapters: j_2): Any {
        var totalCount: Int? = null
        var offset: Int? = null
        var pageSize: Int? = null
        // An absent key leaves its Int null rather than 0, so {"offset": 20} yields offset 20 with
        // totalCount and pageSize null.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> totalCount = Adapters.NullableIntAdapter.D(reader, customScalarAdapters)
                1 -> offset = Adapters.NullableIntAdapter.D(reader, customScalarAdapters)
                2 -> pageSize = Adapters.NullableIntAdapter.D(reader, customScalarAdapters)
                else -> return PageInfo2(
                    totalCount = totalCount,
                    offset = offset,
                    pageSize = pageSize,
                )
            }
        }
    }

    override fun i(
        writer: JsonWriter,
        customScalarAdapters: j_2,
        value: Any,
    ) {
        // The cast limits i to PageInfo2.
        value as PageInfo2
        writer.name("totalCount")
        Adapters.NullableIntAdapter.i(writer, customScalarAdapters, value.totalCount)
        writer.name("offset")
        Adapters.NullableIntAdapter.i(writer, customScalarAdapters, value.offset)
        writer.name("pageSize")
        Adapters.NullableIntAdapter.i(writer, customScalarAdapters, value.pageSize)
    }
}
