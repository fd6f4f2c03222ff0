/*
 * Reads and writes CategoryPickerId2, an object whose single id field goes through StringAdapter
 * in both directions.
 */
package app.graphql.adapter

import app.content.CategoryPickerId2
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object IdAdapter7 : FieldResolver<Any> {
    val FIELD_NAMES =
        listOf("id")

    override fun resolveField(
        reader: JsonReader,
        customScalarAdapters: ExecutionContext,
    ): CategoryPickerId2 {
        var id: String? = null
        // Only a match at index 0 continues the loop, so a repeated id keeps its last value.
        while (reader.selectName(FIELD_NAMES) == 0) {
            id = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
        }
        // When no id was read, the value handed to the constructor comes from
        // ParsingUtils.missingField, given the reader and the name id.
        return CategoryPickerId2(id = id ?: ParsingUtils.missingField(reader, "id"))
    }

    override fun emitResult(
        writer: JsonWriter,
        customScalarAdapters: ExecutionContext,
        value: Any,
    ) {
        val result = value as CategoryPickerId2

        writer.name("id")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, result.id)
    }
}
