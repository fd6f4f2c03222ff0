/*
 * Reads and writes an option as a label/value pair of optional strings, built into a
 * VideoBadgePosition2. Either field may be absent or null, which leaves that property null.
 * resolveField returns once selectName finds no listed name. emitResult always writes label first,
 * then value.
 */
package app.graphql.adapter

import app.content.VideoBadgePosition2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object OptionAdapter : FieldResolver<Any> {

    val RESPONSE_NAMES = listOf("label", "value")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var label: String? = null
        var value: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> label = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                1 -> value = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                else -> {
                    // Arguments are positional, so VideoBadgePosition2 must take label first and
                    // value second.
                    return VideoBadgePosition2(label, value)
                }
            }
        }
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        // Only name/value pairs are written; the surrounding object is not opened or closed here.
        val videoBadgePosition2 = value as VideoBadgePosition2
        writer.name("label")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, videoBadgePosition2.label)
        writer.name("value")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, videoBadgePosition2.value)
    }
}
