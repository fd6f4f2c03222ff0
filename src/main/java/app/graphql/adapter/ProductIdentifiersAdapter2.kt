/*
 * Converts an object of five optional strings (description, designatedList, iln, sds, upc) to
 * Ingredients1 and back. D records each value that selectName matches and builds Ingredients1 when
 * the object ends, leaving unmatched fields null. i casts value to Ingredients1 and writes the
 * five keys in fieldNames order.
 */
package app.graphql.adapter

import app.content.Ingredients1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object ProductIdentifiersAdapter2 : a_2<Any> {
    /**
     * Each entry's index is the branch number in D, so "upc" at index 4 fills upc; the list order
     * and the branches must stay in step.
     */
    val fieldNames = listOf(
        "description",
        "designatedList",
        "iln",
        "sds",
        "upc",
    )

    override fun D(reader: JsonReader, customScalarAdapters: j_2): Any {
        var description: String? = null
        var designatedList: String? = null
        var iln: String? = null
        var sds: String? = null
        var upc: String? = null
        // Nothing is required, so the loop's else branch returns directly without checks, and a
        // duplicate "sds" key overwrites the earlier value.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> description = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                1 -> designatedList = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                2 -> iln = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                3 -> sds = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                4 -> upc = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                else -> return Ingredients1(
                    description = description,
                    designatedList = designatedList,
                    iln = iln,
                    sds = sds,
                    upc = upc,
                )
            }
        }
    }

    override fun i(
        writer: JsonWriter,
        customScalarAdapters: j_2,
        value: Any,
    ) {
        value as Ingredients1
        writer.name("description")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.description)
        writer.name("designatedList")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.designatedList)
        writer.name("iln")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.iln)
        writer.name("sds")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.sds)
        writer.name("upc")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.upc)
    }
}
