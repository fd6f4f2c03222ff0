/*
 * Reads and writes a two-string label and value object as ImageBadgePlacement1; both fields are
 * optional and stay null when absent.
 */
package app.graphql.adapter

import app.content.ImageBadgePlacement1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object LabelValueAdapter4 : FieldResolver<Any> {
    val fieldNames = listOf("label", "value")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var label: String? = null
        var value_: String? = null
        while (true) {
            // selectName returns 0 for "label" and 1 for "value"; any other result ends the loop,
            // and the object is built from whatever was read.
            val res = reader.selectName(fieldNames)
            when (res) {
                0 -> label = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                1 -> value_ = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                else -> break
            }
        }
        return ImageBadgePlacement1(
            label = label,
            value = value_,
        )
    }

    /**
     * Both names are written unconditionally, so a null field still appears in the output, paired
     * with whatever the nullable adapter writes for null.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        value as ImageBadgePlacement1
        writer.name("label")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.label)
        writer.name("value")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.value)
    }
}
