/*
 * Maps a JSON object with one optional numeric field, value, to Price1 and writes it back under
 * the same name.
 */
package app.graphql.adapter

import app.content.Price1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

object DoubleValueAdapter : l6.a_2<Any> {
    val RESPONSE_NAMES = listOf("value")

    override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): Any {
        var value: Double? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> value = Adapters.NullableDoubleAdapter.D(reader, customScalarAdapters) as Double?
                else -> break
            }
        }

        // An absent or null value yields Price1(null), while {"value": 4.5} gives Price1(4.5).
        return Price1(value)
    }

    override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: Any) {
        // Any type other than Price1 fails this cast with ClassCastException.
        val _value = value as Price1
        writer.name("value")
        Adapters.NullableDoubleAdapter.i(writer, customScalarAdapters, _value.value)
    }
}
