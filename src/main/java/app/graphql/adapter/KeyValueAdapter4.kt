/*
 * Converts a key/type/value attribute to and from Attribute2, and all three fields are required.
 * The type field bypasses the shared adapters: it is read as a raw string and mapped through
 * AttributeType.safeValueOf, then written back from the enum's rawValue.
 */
package app.graphql.adapter

import app.graphql.enums.AttributeType
import app.content.Attribute2
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object KeyValueAdapter4 : FieldResolver<Attribute2> {
    val RESPONSE_NAMES = listOf("key", "type", "value")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Attribute2 {
        var key: String? = null
        var type: AttributeType? = null
        var value: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> key = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                // The nullable result of nextString is forced with !!, so a null here fails at
                // this line rather than at the check below.
                1 -> type = AttributeType.safeValueOf(reader.nextString()!!)
                2 -> value = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each required field that never appeared is passed to assertNonNull, and the casts in the
        // constructor call fail if any of them is still null.
        if (key == null) assertNonNull(reader, "key")

        if (type == null) assertNonNull(reader, "type")

        if (value == null) assertNonNull(reader, "value")

        return Attribute2(key as String, type as AttributeType, value as String)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Attribute2) {
        writer.name("key")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.key)

        writer.name("type")
        writer.value(value.type.rawValue)

        writer.name("value")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.value)
    }
}
