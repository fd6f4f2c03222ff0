/*
 * Reads and writes a price object whose only field, value, is an optional number, and wraps it in
 * Price5.
 */
package app.graphql.adapter

import app.content.Price5
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object PriceAdapter3 : a_2<Any> {

    val FIELD_NAMES = ParsingUtils.wrapSingleton("value")
    /**
     * An absent or null value gives Price5(null), and {"value": 12.5} gives Price5(12.5).
     */
    override fun D(reader: JsonReader, customScalarAdapters: j_2): Any {
        var value: Double? = null

        // Reads fields until the reader reports an index outside FIELD_NAMES
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> value = Adapters.NullableDoubleAdapter.D(reader, customScalarAdapters) as Double?
                else -> break
            }
        }

        return Price5(value)
    }

    /**
     * Casts value to Price5 first, so passing any other type fails before anything is written.
     */
    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any) {
        val price = value as Price5
        val doubleAdapter = Adapters.NullableDoubleAdapter

        // The value key is written even when price.value is null.
        writer.name("value")
        doubleAdapter.i(writer, customScalarAdapters, price.value)
    }
}
