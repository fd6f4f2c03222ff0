/*
 * Adapter between JSON and CustomAttribute, a pair of optional key and value strings. fromJson
 * reads the two names from an already opened object and stops when selectName returns anything
 * other than 0 or 1; toJson writes key and then value.
 */
package app.graphql.adapter

import app.content.CustomAttribute
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapter
import graphql.core.Adapters
import graphql.core.CustomScalarAdapters

internal object KeyValueAdapter2 : Adapter<CustomAttribute> {
    private val FIELD_NAMES: List<String> = listOf("key", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomAttribute {
        var key: String? = null
        var value: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> key = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Neither field is required: {} gives CustomAttribute(null, null), and {"key":"k"} gives
        // key "k" with a null value. A repeated name keeps its last value.
        return CustomAttribute(key, value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomAttribute) {
        writer.name("key")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
        writer.name("value")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
