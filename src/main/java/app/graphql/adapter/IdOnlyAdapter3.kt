/*
 * Reads and writes a JSON object holding only a required string id, as CategoryPickerId.
 */
package app.graphql.adapter

import Jf.N4_2
import app.content.CategoryPickerId
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object IdOnlyAdapter3 : a_2<Any> {
    val fieldNames = listOf("id")

    override fun D(reader: JsonReader, customScalarAdapters: j_2): Any {
        var id: String? = null
        // The loop breaks out rather than returning, and the check comes afterwards; a missing id
        // calls N4_2.c with "id" and then throws NullPointerException, so an empty object never
        // yields a CategoryPickerId.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = Adapters.StringAdapter.D(reader, customScalarAdapters)
                else -> break
            }
        }
        if (id == null) {
            N4_2.c(reader, "id")
            throw NullPointerException()
        }
        return CategoryPickerId(
            id = id,
        )
    }

    override fun i(
        writer: JsonWriter,
        customScalarAdapters: j_2,
        value: Any,
    ) {
        value as CategoryPickerId
        writer.name("id")
        Adapters.StringAdapter.i(writer, customScalarAdapters, value.id)
    }
}
