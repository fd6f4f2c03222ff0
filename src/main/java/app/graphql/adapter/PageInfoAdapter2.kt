/*
 * Converts SubCategory8 to and from JSON: one required id plus optional name, pageTitle and
 * pageUrl strings. D collects fields by the index selectName returns and builds the object on any
 * other result, sending a missing id to N4_2.c with the name "id". i writes the four names in list
 * order.
 */
package app.graphql.adapter

import Jf.N4_2
import app.content.SubCategory8
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

/**
 * [SubCategory8] adapter.
 */
object PageInfoAdapter2 : a_2<Any> {
    override fun D(reader: JsonReader, customScalarAdapters: j_2): Any? {
        // For example, {"id":"x","name":"y"} yields id x, name y, and null pageTitle and pageUrl.
        var id: String? = null
        var name: String? = null
        var pageTitle: String? = null
        var pageUrl: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // id goes through Adapters.StringAdapter while the other fields use Adapters.NullableStringAdapter; the writer below keeps
                // the same split.
                0 -> id = Adapters.StringAdapter.D(reader, customScalarAdapters)
                1 -> name = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                2 -> pageTitle = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                3 -> pageUrl = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                else ->
                    return SubCategory8(
                        id = id ?: N4_2.c(reader, "id"),
                        name = name,
                        pageTitle = pageTitle,
                        pageUrl = pageUrl,
                    )
            }
        }
    }

    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any?) {
        value as SubCategory8
        writer.name("id")
        Adapters.StringAdapter.i(writer, customScalarAdapters, value.id)
        writer.name("name")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.name)
        writer.name("pageTitle")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.pageTitle)
        writer.name("pageUrl")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.pageUrl)
    }

    /**
     * Each name's index here is its branch number in D. id must stay at 0 to keep reaching the
     * Adapters.StringAdapter branch.
     */
    @JvmField
    val RESPONSE_FIELDS = listOf(
        "id",
        "name",
        "pageTitle",
        "pageUrl",
    )
}
