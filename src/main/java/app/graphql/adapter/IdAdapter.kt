/*
 * Reads and writes a CategoryPicker5 built from a single required string field, id.
 */
package app.graphql.adapter

import app.content.CategoryPicker5
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

object IdAdapter : l6.a_2<Any> {
    val RESPONSE_NAMES = listOf("id")

    override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): Any {
        var id: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.D(reader, customScalarAdapters) as String?
                else -> break
            }
        }

        // When id never appears, Jf.N4_2.c is called with the reader and the field name before
        // construction.
        if (id == null) {
            Jf.N4_2.c(reader, "id")
        }

        // If id is still null here, the !! throws NullPointerException; {"id":"abc"} gives
        // CategoryPicker5("abc").
        return CategoryPicker5(id!!)
    }

    override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: Any) {
        val _value = value as CategoryPicker5
        writer.name("id")
        Adapters.StringAdapter.i(writer, customScalarAdapters, _value.id)
    }
}
