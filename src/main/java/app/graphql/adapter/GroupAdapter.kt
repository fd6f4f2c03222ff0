/*
 * Provides static read and write routines for a facet object with an id, an optional label and a
 * list of values, held in the companion of an abstract adapter class. read loops over selectName
 * results and decodes values as a list of objects through CountedLabelAdapter2. After the object
 * ends, read requires both id and values and throws NullPointerException, after calling N4_2.c
 * with the missing name, when either is absent. write emits id, label and values in that order.
 */
package app.graphql.adapter

import Jf.N4_2
import app.content.SearchResultFacet
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

abstract class GroupAdapter : a_2<Any> {
    companion object {
        val fieldNames = listOf(
            "id",
            "label",
            "values",
        )

        fun read(reader: JsonReader, customScalarAdapters: j_2): SearchResultFacet {
            var id: String? = null
            var label: String? = null
            var values: ArrayList<Any?>? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = Adapters.StringAdapter.D(reader, customScalarAdapters)
                    1 -> label = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                    // The decoded list is cast to ArrayList, so the list adapter's result must be
                    // an ArrayList or the cast throws ClassCastException.
                    2 -> values = Adapters.list(Adapters.obj(CountedLabelAdapter2, false)).D(reader, customScalarAdapters) as ArrayList<Any?>
                    else -> {
                        // id is checked before values, so an object lacking both reports "id".
                        if (id == null) {
                            N4_2.c(reader, "id")
                            throw NullPointerException()
                        }
                        if (values == null) {
                            N4_2.c(reader, "values")
                            throw NullPointerException()
                        }
                        return SearchResultFacet(
                            id = id,
                            label = label,
                            values = values,
                        )
                    }
                }
            }
        }

        fun write(writer: JsonWriter, customScalarAdapters: j_2, value: SearchResultFacet) {
            writer.name("id")
            Adapters.StringAdapter.i(writer, customScalarAdapters, value.id)
            writer.name("label")
            Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.label)
            writer.name("values")
            Adapters.list(Adapters.obj(CountedLabelAdapter2, false)).emitResult(writer, customScalarAdapters, value.values as List<app.content.FacetValue>)
        }
    }
}
