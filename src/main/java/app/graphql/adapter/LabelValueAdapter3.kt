/*
 * Adapter between JSON and BadgePositionValue, made of an optional label string and an optional
 * value string. fromJson loops over the fields of an already opened object and stops once
 * selectName returns neither 0 nor 1; toJson writes label and then value.
 */
package app.graphql.adapter

import app.content.BadgePositionValue
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapter
import graphql.core.Adapters
import graphql.core.CustomScalarAdapters

internal object LabelValueAdapter3 : Adapter<BadgePositionValue> {
    private val FIELD_NAMES: List<String> = listOf("label", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgePositionValue {
        var label: String? = null
        var value: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> label = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Nothing is checked here: {"value":"top"} yields label null and value "top", and an empty
        // object yields both null.
        return BadgePositionValue(label, value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgePositionValue) {
        writer.name("label")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("value")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
