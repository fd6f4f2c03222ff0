package app.graphql.adapter

import app.content.PricePerUnit

/**
 * The response lists value before formattedValue, but the PricePerUnit constructor takes
 * formattedValue first.
 */
object MoneyValueAdapter : l6.a_2<Any> {
    val RESPONSE_NAMES = listOf("value", "formattedValue")

    override fun D(reader: p6.e_2, customScalarAdapters: l6.j_2): Any {
        var value: Double? = null
        var formattedValue: String? = null

        while (true) {
            when (reader.B0(RESPONSE_NAMES)) {
                0 -> value = l6.c_2.f.D(reader, customScalarAdapters) as Double?
                1 -> formattedValue = l6.c_2.e.D(reader, customScalarAdapters) as String?
                else -> break
            }
        }

        // The constructor argument order is the reverse of the response order; swapping these
        // would put the text into the numeric slot.
        return PricePerUnit(formattedValue, value)
    }

    override fun i(writer: p6.f_2, customScalarAdapters: l6.j_2, value: Any) {
        val _value = value as PricePerUnit
        writer.J0("value")
        l6.c_2.f.i(writer, customScalarAdapters, _value.value)
        writer.J0("formattedValue")
        l6.c_2.e.i(writer, customScalarAdapters, _value.formattedValue)
    }
}
