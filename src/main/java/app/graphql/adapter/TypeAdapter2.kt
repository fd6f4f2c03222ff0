/*
 * Converts BackgroundImage4, whose only field is the optional string type, to and from JSON. D
 * stores index 0 into type and builds the object on any other selectName result. i casts its
 * argument and writes the one field.
 */
package app.graphql.adapter

import app.content.BackgroundImage4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

/**
 * [BackgroundImage4] adapter.
 */
object TypeAdapter2 : a_2<Any> {
    override fun D(reader: JsonReader, customScalarAdapters: j_2): Any? {
        // Stays null when "type" is absent, so an empty object gives a BackgroundImage4 whose type
        // is null.
        var type: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // type is read with Adapters.NullableStringAdapter, the same adapter the writer uses.
                0 -> type = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                else ->
                    return BackgroundImage4(
                        type = type,
                    )
            }
        }
    }

    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any?) {
        value as BackgroundImage4
        writer.name("type")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.type)
    }

    @JvmField
    val RESPONSE_FIELDS = listOf("type")
}
