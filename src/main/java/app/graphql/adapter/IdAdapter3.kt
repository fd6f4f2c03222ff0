/*
 * Converts CategoryPicker7 to and from JSON, with one required string under the name "id". D
 * stores the value in categoryId. Once selectName returns anything but 0, it builds the object,
 * passing a missing id to N4_2.c with the name "id".
 */
package app.graphql.adapter

import Jf.N4_2
import app.content.CategoryPicker7
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

/**
 * [CategoryPicker7] adapter.
 */
object IdAdapter3 : a_2<Any> {
    override fun D(reader: JsonReader, customScalarAdapters: j_2): Any? {
        var categoryId: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> categoryId = Adapters.StringAdapter.D(reader, customScalarAdapters)
                else ->
                    return CategoryPicker7(
                        id = categoryId ?: N4_2.c(reader, "id"),
                    )
            }
        }
    }

    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any?) {
        value as CategoryPicker7
        writer.name("id")
        Adapters.StringAdapter.i(writer, customScalarAdapters, value.id)
    }

    @JvmField
    val RESPONSE_FIELDS = listOf(
        "id",
    )
}
