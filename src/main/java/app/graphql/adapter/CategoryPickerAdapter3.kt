/*
 * Implements a_2 for ProductListPage1. D reads a required id and an optional list of
 * category-picker entries, each delegated to IdOnlyAdapter3. i writes the same two names back.
 */
package app.graphql.adapter

import Jf.N4_2
import app.content.CategoryPickerId as IdOnly3
import app.content.ProductListPage1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object CategoryPickerAdapter3 : a_2<Any> {
    val RESPONSE_NAMES = listOf("id", "categoryPicker")

    override fun D(reader: JsonReader, customScalarAdapters: j_2): ProductListPage1 {
        var id: String? = null
        var categoryPicker: List<IdOnly3?>? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.D(reader, customScalarAdapters) as String
                1 -> categoryPicker = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(IdOnlyAdapter3, false)))).D(reader, customScalarAdapters) as List<IdOnly3?>?
                else -> break
            }
        }
        // Only id is required, and a missing categoryPicker simply leaves the list null. An absent
        // id leads to N4_2.c with the reader and "id", then a NullPointerException.
        if (id == null) {
            N4_2.c(reader, "id")
            throw NullPointerException()
        }

        return ProductListPage1(
            id = id,
            categoryPicker = categoryPicker,
        )
    }

    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any) {
        // The interface types value as Any. This cast throws ClassCastException for any other type
        // and smart-casts value for the lines below.
        value as ProductListPage1

        writer.name("id")
        Adapters.StringAdapter.i(writer, customScalarAdapters, value.id)

        writer.name("categoryPicker")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(IdOnlyAdapter3, false)))).i(writer, customScalarAdapters, value.categoryPicker)
    }
}
