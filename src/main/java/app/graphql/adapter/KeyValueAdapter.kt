/*
 * Turns a JSON object with optional string "key" and "value" entries into a CustomAttribute2 and
 * writes it back as the same two pairs.
 */
package app.graphql.adapter

import app.content.CustomAttribute2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object KeyValueAdapter : FieldResolver<CustomAttribute2> {
    val RESPONSE_NAMES = listOf("key", "value")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): CustomAttribute2 {
        // Both start null and stay null when their key is absent, so {"key": "size"} yields
        // CustomAttribute2(key = "size", value = null).
        var key: String? = null
        var value: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> key = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                1 -> value = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                else -> break
            }
        }
        return CustomAttribute2(
          key = key,
          value = value
        )
    }

    override fun emitResult(
        writer: JsonWriter,
        customScalarAdapters: ExecutionContext,
        value: CustomAttribute2
    ) {
        // Both names are always written; a null value is handed to the nullable adapter rather
        // than the key being skipped.
        writer.name("key")
        Adapters.NullableStringAdapter.emitResult(writer,customScalarAdapters, value.key)
        writer.name("value")
        Adapters.NullableStringAdapter.emitResult(writer,customScalarAdapters, value.value)
    }
}
