/*
 * Converts CustomAttribute3, a pair of optional strings under "key" and "value", to and from JSON.
 * D fills key and value by the index selectName returns and builds the pair on any other result. i
 * writes both names in the same order.
 */
package app.graphql.adapter

import app.content.CustomAttribute3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

/**
 * [CustomAttribute3] adapter.
 */
object KeyValueAdapter3 : a_2<Any> {
    override fun D(reader: JsonReader, customScalarAdapters: j_2): Any? {
        var key: String? = null
        // This local named value is unrelated to the value parameter of i. A JSON object holding
        // only "value" gives a pair with a null key.
        var value: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> key = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                1 -> value = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                else ->
                    return CustomAttribute3(
                        key = key,
                        value = value,
                    )
            }
        }
    }

    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any?) {
        value as CustomAttribute3
        writer.name("key")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.key)
        writer.name("value")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.value)
    }

    @JvmField
    val RESPONSE_FIELDS = listOf(
        "key",
        "value",
    )
}
