package app.graphql.adapter

import app.content.Price1
import graphql.core.Adapters

/**
 * Holds one optional numeric value; an absent field yields a Price1 holding null.
 */
object DoubleValueAdapter : l6.a_2<Any> {
    val RESPONSE_NAMES = listOf("value")

    override fun D(reader: p6.e_2, customScalarAdapters: l6.j_2): Any {
        var value: Double? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // value uses the same numeric adapter as the value field in MoneyValueAdapter.
                0 -> value = Adapters.NullableDoubleAdapter.D(reader, customScalarAdapters) as Double?
                else -> break
            }
        }

        return Price1(value)
    }

    override fun i(writer: p6.f_2, customScalarAdapters: l6.j_2, value: Any) {
        val _value = value as Price1
        writer.name("value")
        Adapters.NullableDoubleAdapter.i(writer, customScalarAdapters, _value.value)
    }
}
