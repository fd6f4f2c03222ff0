/*
 * Reads and writes a label/value pair of optional strings as a VideoBadgePosition. resolveField
 * fills the two locals as selectName reports them and builds the result once no listed name
 * remains. emitResult writes label, then value.
 */
package app.graphql.adapter

import app.content.VideoBadgePosition
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object LabelValueAdapter2 : FieldResolver<Any> {

    val RESPONSE_NAMES = listOf("label", "value")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var label: String? = null
        var value: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> label = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                1 -> value = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                else -> {
                    // Arguments are positional, so label must remain VideoBadgePosition's first
                    // parameter and value its second.
                    return VideoBadgePosition(label, value)
                }
            }
        }
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        // Only the two name/value pairs are written here; the enclosing object is not opened or
        // closed.
        val videoBadgePosition = value as VideoBadgePosition
        writer.name("label")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, videoBadgePosition.label)
        writer.name("value")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, videoBadgePosition.value)
    }
}
